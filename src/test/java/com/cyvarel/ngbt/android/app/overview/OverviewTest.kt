/*
 * Drives OverviewActivity, the launcher, against BackendRule's server and checks which screen it
 * opens next, based on the redirect flags in preferences, the user answer and the launch extra.
 * Each start bumps the server user's stepsGoal and waits until the app's stored user shows that
 * value, so the user call has finished before the started activity is read. Robolectric keeps
 * started activities and services in queues, and each read takes the entry off its queue.
 */
package com.cyvarel.ngbt.android.app.overview

import android.app.AlertDialog
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper

import com.cyvarel.ngbt.android.app.App
import com.cyvarel.ngbt.android.app.BackendRule
import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.pedometer.PedometerService

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class OverviewTest {

    @get:Rule val backend = BackendRule()
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val prefs by lazy { App.graph(app).preferenceProvider }
    private val settings by lazy { prefs.appSettings }
    /**
     * Raised by each start, so every launch waits for a stepsGoal that no earlier launch could
     * have stored.
     */
    private var goal = 0
    private lateinit var launcher: ActivityController<OverviewActivity>

    // Starts the launcher; returns what it opened once the user's answer was handled.
    private fun start(steps: Boolean = false): Intent? {
        backend.server.user.addProperty("stepsGoal", ++goal)
        val intent = Intent(app, OverviewActivity::class.java).putExtra(OverviewActivity.EXTRA_REDIRECT_TO_STEPS, steps)
        launcher = Robolectric.buildActivity(OverviewActivity::class.java, intent).setup()
        backend.waitUntil { prefs.user.stepsGoal == goal }
        // Null when the launcher opened nothing this time.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * When the server fails or is down, no user answer updates stepsGoal, so this waits on the
     * started activity's action instead.
     */
    private fun failedStartOpens(action: String) {
        Robolectric.buildActivity(OverviewActivity::class.java).setup()
        backend.waitUntil { shadowOf(app).nextStartedActivity?.action == action }
    }

    @Test
    fun launcherOpensEachPendingRedirectOnce() {
        settings.setNeedRedirectToMessenger(true)
        settings.recipeId = "12"
        settings.pdfId = "abc"
        settings.videoFileId = "v7"
        // Messenger comes first even with the steps extra; the steps redirect then opens on the
        // next plain start.
        assertEquals(Navigator.ACTION_MESSENGER, start(steps = true)!!.action)
        assertEquals(Navigator.ACTION_STEPS, start()!!.action)
        val recipe = start()!!
        assertEquals(Navigator.ACTION_RECIPE, recipe.action)
        assertEquals(12, recipe.getIntExtra(Navigator.EXTRA_RECIPE_ID, -1))
        // The fourth start carries a recipe id extra of 0 rather than leaving it out, in which
        // case the default -1 would show.
        assertEquals(0, start()!!.getIntExtra(Navigator.EXTRA_RECIPE_ID, -1))
        val video = start()!!
        assertEquals(Navigator.ACTION_VIDEO, video.action)
        assertEquals("v7", video.getStringExtra(Navigator.EXTRA_VIDEO_FILE_ID))
        // With every pending redirect used up, a further start opens nothing and shows no dialog.
        assertNull(start())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun stepsExtraRedirectsOnceNotAgainOnRecreate() {
        assertEquals(Navigator.ACTION_STEPS, start(steps = true)!!.action)
        backend.server.user.addProperty("stepsGoal", ++goal)
        // The recreated activity keeps the same intent with the steps extra, yet opens nothing;
        // the new goal makes the wait cover its user call.
        launcher.recreate()
        backend.waitUntil { prefs.user.stepsGoal == goal }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun conditionsThenHealthBackgroundComeFirst() {
        settings.setNeedRedirectToMessenger(true)
        prefs.user.saveNeedToRedirectToHealthBackground(true)
        backend.server.user.addProperty("isConditionsAccepted", false)
        backend.server.user.addProperty("isNeedToRedirectToHealthBackground", true)
        // Unaccepted conditions open the terms screen and leave the health-background flag set.
        assertEquals(Navigator.ACTION_TERMS, start()!!.action)
        assertTrue(prefs.user.isNeedToRedirectToHealthBackground)
        backend.server.user.addProperty("isConditionsAccepted", true)
        // Once the conditions are accepted, health background opens and its flag is cleared, while
        // the messenger flag stays set and nothing else starts this time.
        assertEquals(Navigator.ACTION_HEALTH_BACKGROUND, start()!!.action)
        assertFalse(prefs.user.isNeedToRedirectToHealthBackground)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(settings.isNeedRedirectToMessenger)
    }

    @Test
    fun serverErrorOrDownStillRunsPreferenceChecks() {
        backend.server.failing = true
        settings.setNeedRedirectToMessenger(true)
        // With the server answering 500 and then stopped, the messenger and steps flags kept in
        // preferences still open their screens.
        failedStartOpens(Navigator.ACTION_MESSENGER)
        backend.server.stop()
        settings.setNeedRedirectToSteps(true)
        failedStartOpens(Navigator.ACTION_STEPS)
    }

    @Test
    fun pedometerQuestionOnceThenService() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        start()
        // The question is asked first; no service starts before the answer.
        assertNull(shadowOf(app).nextStartedService)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.pedometer.isStartConfirmed)
        // filterEquals compares action, data, type, component and categories, not extras.
        assertTrue(PedometerService.getStartIntent(app).filterEquals(shadowOf(app).nextStartedService))
        start()
        // The confirmed answer is kept, so the second start shows no new dialog and starts the
        // service directly.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertTrue(PedometerService.getStartIntent(app).filterEquals(shadowOf(app).nextStartedService))
    }
}
