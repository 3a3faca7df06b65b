/*
 * Runs as a started foreground service. onCreate injects its fields from the app graph, sets the
 * running flag, goes foreground with a notification and registers for step counter events. Each
 * sensor event hands the cumulative count and the current time to PedometerDataManager, then
 * refreshes the notification with today's total and the goal. onStartCommand either stops the
 * service or only refreshes the notification. onDestroy unregisters the listener and clears the
 * flag.
 */
package com.cyvarel.ngbt.android.app.pedometer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder

import androidx.core.app.ServiceCompat

import com.cyvarel.ngbt.android.app.App
import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.preference.PedometerPreference
import com.cyvarel.ngbt.android.app.utils.PedometerNotificationUtils
import com.cyvarel.ngbt.android.app.utils.PedometerUtils

/**
 * A foreground service that listens to the step counter while it runs and shows today's steps
 * against the user's goal in its notification. The stop intent ends it.
 */
class PedometerService : Service(), SensorEventListener {

    lateinit var pedometerDataManager: PedometerDataManager
    lateinit var pedometerPreference: PedometerPreference
    lateinit var requestExecutor: RequestExecutor
    lateinit var apiService: ApiService

    override fun onCreate() {
        super.onCreate()
        App.graph(this).inject(this)
        // isRunning lives in the companion, so it is shared by the whole process and starts out
        // false in a new process.
        isRunning = true
        PedometerNotificationUtils.startForegroundWithNotification(this)
        // When getSensorManager returns null, no listener is registered and the service only shows
        // its notification.
        PedometerUtils.getSensorManager(this)?.registerListener(this,
            PedometerUtils.getStepCounterSensor(this), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
            // START_NOT_STICKY keeps the system from recreating the service after this stop.
            return START_NOT_STICKY
        }
        updateNotification()
        // START_STICKY lets the system recreate the service after it is killed, with a null
        // intent, which takes this refresh path.
        return START_STICKY
    }

    override fun onDestroy() {
        PedometerUtils.getSensorManager(this)?.unregisterListener(this)
        isRunning = false
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // values[0] is the counter's running total since boot, not a delta; the data manager works
        // out the difference.
        pedometerDataManager.onStepCounterChanged(event.values[0].toLong(), System.currentTimeMillis())
        updateNotification()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onBind(intent: Intent?): IBinder? = null

    private fun updateNotification() {
        PedometerNotificationUtils.updateNotificationWithSteps(this,
            pedometerDataManager.getTodaySteps(System.currentTimeMillis()), pedometerDataManager.stepsGoal)
    }

    companion object {
        private const val ACTION_START = "com.chaisefitness.android.action.START_PEDOMETER"
        private const val ACTION_STOP = "com.chaisefitness.android.action.STOP_PEDOMETER"

        private var isRunning = false

        /**
         * Reads only the in-process flag; context is not used.
         */
        @JvmStatic
        fun isServiceRunning(context: Context): Boolean = isRunning

        /**
         * ACTION_START has no branch of its own; any action other than stop just refreshes the
         * notification.
         */
        @JvmStatic
        fun getStartIntent(context: Context): Intent = Intent(context, PedometerService::class.java).setAction(ACTION_START)

        @JvmStatic
        fun getStopIntent(context: Context): Intent = Intent(context, PedometerService::class.java).setAction(ACTION_STOP)
    }
}
