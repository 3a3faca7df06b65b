package com.cyvarel.ngbt.android.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cyvarel.ngbt.android.app.overview.OverviewActivity

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start: the launcher activity under Robolectric, against the replacement backend
 * started on this machine. Prints the screen's title and the texts it shows. Run by the README's
 * start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(OverviewActivity::class.java).setup().get()
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        println("Screen: ${activity.title}")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
