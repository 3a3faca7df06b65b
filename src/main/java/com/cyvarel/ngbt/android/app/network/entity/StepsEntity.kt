package com.cyvarel.ngbt.android.app.network.entity

/**
 * Steps of one hour; hour is the start of that hour in epoch milliseconds.
 */
data class StepsEntity(val hour: Long, val steps: Int)
