package com.cyvarel.ngbt.android.app.network.entity

/**
 * The signed-in user as the server sends it. The overview checks read the two flags, the pedometer
 * reads the steps source and goal.
 */
data class UserNetworkEntity(
    val isConditionsAccepted: Boolean,
    val isNeedToRedirectToHealthBackground: Boolean,
    val stepsSourceType: StepsSourceType?,
    val stepsGoal: Int
)
