package com.cyvarel.ngbt.android.app.extensions

import android.app.Activity

import androidx.fragment.app.FragmentActivity

fun setToolbarTitle(activity: Activity, title: String?) {
    activity.actionBar?.title = title
}

/**
 * Pops the top fragment transaction, or finishes the activity when the back stack is empty.
 */
fun popFragmentsStackOrFinish(activity: FragmentActivity) {
    val fragmentManager = activity.supportFragmentManager
    if (fragmentManager.backStackEntryCount > 0) {
        fragmentManager.popBackStack()
    } else {
        activity.finish()
    }
}
