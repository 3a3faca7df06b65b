package com.cyvarel.ngbt.android.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import kotlin.jvm.JvmStatic

object IntentUtil {
    const val EXTRA_FRAGMENT_CLASS = "FRAGMENT_CLASS"

    /**
     * Opens a BaseActivity showing the given fragment, which it creates from the class name.
     */
    @JvmStatic
    fun getIntent(context: Context, activityClass: Class<out Activity>, fragmentClass: Class<*>): Intent =
        Intent(context, activityClass).putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.name)
}
