/*
 * Passes info and debug messages unchanged to android.util.Log under the caller's tag.
 */
package com.cyvarel.ngbt.android.app.utils

import android.util.Log

import kotlin.jvm.JvmStatic

object LogUtils {
    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
