/*
 * Where the user's steps come from: phone pedometer or Fitbit.
 */
package com.cyvarel.ngbt.android.app.network.entity

enum class StepsSourceType {
    MOBILE_PEDOMETER,
    FITBIT
}
