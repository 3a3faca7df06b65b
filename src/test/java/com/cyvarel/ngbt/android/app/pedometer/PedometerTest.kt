/*
 * Checks the pedometer path from choosing a steps source to counting sensor readings, posting the
 * notification, storing hourly steps and sending them to BackendRule's server. setUp installs, as
 * the delegate, a WorkManagerImpl that runs on a synchronous executor, so the unique
 * PedometerSyncWork can be queried and run in place; it also adds a step counter sensor. tearDown
 * destroys every service the test started and removes the delegate. startPedometer picks the
 * mobile pedometer, then builds and starts the service from the intent that choice queued.
 */
package com.cyvarel.ngbt.android.app.pedometer

import android.app.Notification.EXTRA_TEXT
import android.app.Notification.EXTRA_TITLE
import android.app.NotificationManager
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.work.WorkInfo.State
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.cyvarel.ngbt.android.app.App
import com.cyvarel.ngbt.android.app.BackendRule
import com.cyvarel.ngbt.android.app.network.entity.StepsEntity
import com.cyvarel.ngbt.android.app.network.entity.StepsSourceType
import com.cyvarel.ngbt.android.app.network.entity.StepsSourceType.FITBIT
import com.cyvarel.ngbt.android.app.network.entity.StepsSourceType.MOBILE_PEDOMETER
import com.cyvarel.ngbt.android.app.overview.OverviewActivity
import com.cyvarel.ngbt.android.app.pedometer.database.PedometerSteps
import com.cyvarel.ngbt.android.app.utils.PedometerUtils
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class PedometerTest {
    @get:Rule val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication() as App
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    private val services = mutableListOf<ServiceController<PedometerService>>()
    private lateinit var work: WorkManagerImpl

    @Before
    fun setUp() {
        work = WorkManagerImpl(app, app.workManagerConfiguration, WorkManagerTaskExecutor(SynchronousExecutor()), true)
        WorkManagerImpl.setDelegate(work)
        sensors.addSensor(counter)
    }

    @After
    fun tearDown() {
        services.forEach { it.destroy() }
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * The last argument is true in each call here except one check in the first test, where false
     * starts nothing.
     */
    private fun handle(source: StepsSourceType) = PedometerUtils.handleStepsSourceType(app, source, true)

    private fun startPedometer() = handle(MOBILE_PEDOMETER).let {
        val service = Robolectric.buildService(PedometerService::class.java, shadowOf(app).nextStartedService)
        // Kept so that tearDown destroys it.
        service.create().startCommand(0, 1).also { services += it }
    }

    /**
     * Delivers the next queued start intent as start id 2 and asserts that the service stopped
     * itself.
     */
    private fun ServiceController<PedometerService>.stopsOnNextIntent() =
        assertTrue(shadowOf(withIntent(shadowOf(app).nextStartedService).startCommand(0, 2).get()).isStoppedBySelf)

    private fun works() = work.getWorkInfosForUniqueWork("PedometerSyncWork").get()

    /**
     * Starts the single work item by its id at generation 0, on the synchronous executor.
     */
    private fun runWork() = work.startWork(StartStopToken(WorkGenerationalId(works().single().id.toString(), 0)))

    /**
     * Fails unless exactly one notification is posted.
     */
    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    @Test
    fun startsServiceAndWorkOnceWithStepCounterAndConfirmation() {
        sensors.removeSensor(counter)
        handle(MOBILE_PEDOMETER)
        sensors.addSensor(counter)
        PedometerUtils.handleStepsSourceType(app, MOBILE_PEDOMETER, false)
        handle(FITBIT)
        // No counter sensor, false as the last argument, and the Fitbit source each start no
        // service and enqueue no work.
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(works().isEmpty())
        handle(MOBILE_PEDOMETER)
        val id = works().single().id
        val service = startPedometer()
        // startPedometer picks the mobile source again, but the unique work keeps its first id and
        // stays enqueued.
        assertEquals(id, works().single { it.state == State.ENQUEUED }.id)
        val title = shadowOf(service.get()).lastForegroundNotification.extras.getString(EXTRA_TITLE)
        assertEquals("Counting your steps", title)
        // Before any reading, the notification has a title and no step text.
        assertNull(notification().extras.getString(EXTRA_TEXT))
    }

    @Test
    fun countsStepsAcrossHoursAndSendsThemToServer() {
        app.graph.preferenceProvider.user.saveStepsGoal(8000)
        // The other reading is one hour back, or one hour forward in hour 0, so both hours fall on
        // the same day.
        val hour = if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) 3_600_000 else -3_600_000
        val other = System.currentTimeMillis() + hour
        app.graph.pedometerDataManager.run { onStepCounterChanged(1000, other); onStepCounterChanged(1200, other) }
        startPedometer()
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1250f)).build())
        // 1000 then 1200 count 200 steps in the other hour, and the sensor's 1250 adds 50 in this
        // one: 200 + 50 = 250 of the 8000 goal.
        assertEquals("250 / 8000", notification().extras.getString(EXTRA_TEXT))
        // Only the other hour's 200 is in the database; this hour's 50 is kept in preferences as
        // the buffered hour.
        val saved = PedometerStepsDatabaseRepository(app).getSteps().single()
        runWork()
        backend.waitUntil { backend.server.steps.isNotEmpty() }
        val buffered = app.graph.preferenceProvider.pedometer.bufferedHour
        // After the work runs, the server has both hours: 200 for the saved hour and 50 for the
        // buffered one.
        assertEquals(mapOf(saved.hour to 200, buffered to 50), backend.server.steps)
    }

    @Test
    fun notificationActionAndOtherSourceStopService() {
        val first = startPedometer()
        val foreground = shadowOf(first.get()).lastForegroundNotification
        // Tapping the notification opens the overview with the steps redirect extra.
        val tap = shadowOf(foreground.contentIntent).savedIntent
        assertEquals(OverviewActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("REDIRECT_TO_STEPS", false))
        // The notification's one action stops the service on its next intent.
        foreground.actions.single().actionIntent.send()
        first.stopsOnNextIntent()
        first.destroy()
        val second = startPedometer()
        handle(FITBIT)
        second.stopsOnNextIntent()
        // Switching to Fitbit stops a running service and cancels the sync work.
        assertEquals(State.CANCELLED, works().single().state)
    }

    @Test
    fun serverErrorAsksForRetry() {
        backend.server.failing = true
        handle(MOBILE_PEDOMETER)
        runWork()
        // A 500 answer re-enqueues the work with one attempt counted.
        backend.waitUntil { works().single().let { it.state == State.ENQUEUED && it.runAttemptCount == 1 } }
    }

    @Test
    fun countsFromSecondReadingAfterRebootAndOnlyToday() {
        val now = System.currentTimeMillis()
        val yesterday = now - 86_400_000
        app.graph.pedometerDataManager.run {
            // The first reading is only a baseline and counts 0.
            onStepCounterChanged(500, yesterday)
            assertEquals(0, getTodaySteps(yesterday))
            onStepCounterChanged(530, yesterday)
            // 530 counts 30 yesterday and 560 counts 30 today; 20 is below 560 and counts whole
            // after the reboot, so 30 + 20 = 50 today.
            onStepCounterChanged(560, now)
            onStepCounterChanged(20, now)
            assertEquals(50, getTodaySteps(now))
        }
    }

    @Test
    fun mergesBufferedHourIntoSavedHours() {
        val convert = PedometerUtils::convertPedometerSteps
        val saved = listOf(PedometerSteps(10, 100), PedometerSteps(11, 50))
        // The arguments are saved hours, buffered hour and buffered steps; hour 11 is already
        // saved, so its steps become 50 + 20 = 70, while hour 12 is appended after them.
        assertEquals(listOf(StepsEntity(10, 100), StepsEntity(11, 70)), convert(saved, 11, 20))
        assertEquals(listOf(StepsEntity(10, 100), StepsEntity(11, 50), StepsEntity(12, 20)), convert(saved, 12, 20))
        assertEquals(listOf(StepsEntity(12, 20)), convert(listOf(), 12, 20))
        // A buffered hour with 0 steps adds nothing.
        assertTrue(convert(listOf(), 12, 0).isEmpty())
    }
}
