package com.cyvarel.ngbt.android.app.navigation

import android.app.Activity

/**
 * Request codes of the screens started for a result.
 */
enum class ActivityRequestCode(val code: Int) {
    ADD_NEW_APPOINTMENT(101),
    NEW_QUESTION(102);

    fun isResultOk(requestCode: Int, resultCode: Int) = requestCode == code && resultCode == Activity.RESULT_OK
}
