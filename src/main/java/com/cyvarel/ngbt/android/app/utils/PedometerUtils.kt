/*
 * Keeps the phone's step-counter pedometer in line with the chosen step source: it starts or stops
 * the pedometer service and its periodic sync work together. handleStepsSourceType is the decision
 * point. It enables both only when the source is the mobile pedometer, the device has a step
 * counter sensor and the start was confirmed; otherwise it cancels both. convertPedometerSteps
 * merges stored hourly step rows with a buffered count that has not been saved yet into one list
 * of step entities.
 */
package com.cyvarel.ngbt.android.app.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import androidx.core.content.ContextCompat

import com.cyvarel.ngbt.android.app.extensions.getSystemService
import com.cyvarel.ngbt.android.app.network.entity.StepsEntity
import com.cyvarel.ngbt.android.app.network.entity.StepsSourceType
import com.cyvarel.ngbt.android.app.pedometer.PedometerService
import com.cyvarel.ngbt.android.app.pedometer.database.PedometerSteps

import kotlin.jvm.JvmStatic

object PedometerUtils {
    const val TAG = "PedometerUtils"

    fun getStepCounterSensor(context: Context): Sensor? {
        // Null when the sensor manager is unavailable or the device has no step counter sensor.
        return getSensorManager(context)?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
    }

    fun getSensorManager(context: Context): SensorManager? {
        return context.getSystemService<SensorManager>(Context.SENSOR_SERVICE)
    }

    fun hasStepCounterSensor(context: Context): Boolean {
        val hasSensor = getStepCounterSensor(context) != null

        LogUtils.d(TAG, "hasStepCounterSensor: $hasSensor")

        return hasSensor
    }

    fun handleStepsSourceType(
        context: Context,
        stepsSourceType: StepsSourceType?,
        isStartMobilePedometerConfirmed: Boolean
    ) {
        LogUtils.d(
            TAG,
            "handleStepsSourceType: " +
                    "stepsSourceType=$stepsSourceType " +
                    "isStartMobilePedometerConfirmed=$isStartMobilePedometerConfirmed"
        )

        // Starts service and sync only when the service is not already running, so repeat calls do
        // not schedule work again; any failed condition tears both down.
        if (canHandleMobilePedometer(context, stepsSourceType) && isStartMobilePedometerConfirmed) {
            if (!PedometerService.isServiceRunning(context)) {
                startPedometerService(context)
                WorkManagerUtil.schedulePeriodicPedometerSyncWork(context)
            }
        } else {
            cancelPedometerSync(context)
            cancelPedometerService(context)
        }
    }

    fun canHandleMobilePedometer(context: Context, stepsSourceType: StepsSourceType?) =
        stepsSourceType == StepsSourceType.MOBILE_PEDOMETER && hasStepCounterSensor(context)

    fun startPedometerService(context: Context) {
        LogUtils.d(TAG, "startPedometerService:")

        context.startService(PedometerService.getStartIntent(context))
    }

    fun startPedometerServiceForeground(context: Context) {
        LogUtils.d(TAG, "startPedometerServiceForeground:")

        ContextCompat.startForegroundService(context, PedometerService.getStartIntent(context))
    }

    fun updatePedometerServiceNotification(context: Context) {
        LogUtils.d(TAG, "updatePedometerServiceNotification:")

        if (PedometerService.isServiceRunning(context)) {
            // Re-sends the start intent only to a service that is already running, so this never
            // starts a stopped one.
            startPedometerService(context)
        }
    }

    @JvmStatic
    fun cancelPedometerSync(context: Context) {
        LogUtils.d(TAG, "cancelPedometerSync:")

        WorkManagerUtil.cancelPedometerSyncWork(context)
    }

    @JvmStatic
    fun cancelPedometerService(context: Context) {
        if (PedometerService.isServiceRunning(context)) {
            // Stopping goes through an intent to the running service; when it is not running
            // nothing is sent, so no service is started just to be stopped.
            context.startService(PedometerService.getStopIntent(context))
        }
    }

    fun convertPedometerSteps(
        stepsList: List<PedometerSteps>,
        bufferedHour: Long,
        bufferedSteps: Int
    ): List<StepsEntity> {
        val stepsEntityList = mutableListOf<StepsEntity>()

        // With no stored rows, the buffer alone forms the result and is dropped when it holds zero
        // or fewer steps; an empty list with 0 buffered steps gives an empty list.
        if (stepsList.isEmpty()) {
            if (bufferedSteps > 0) {
                stepsEntityList.add(StepsEntity(bufferedHour, bufferedSteps))
            }
        } else {
            addStepsWithSavedData(stepsEntityList, stepsList, bufferedHour, bufferedSteps)
        }

        return stepsEntityList
    }

    private fun addStepsWithSavedData(
        stepsEntityList: MutableList<StepsEntity>,
        stepsList: List<PedometerSteps>,
        bufferedHour: Long,
        bufferedSteps: Int
    ) {
        // Each stored row is copied in order, and the buffered steps are added to every row whose
        // hour equals bufferedHour; rows (10, 300) and (11, 50) with buffer (11, 20) give (10,
        // 300), (11, 70).
        var hasMatchedHour = false

        // Iterate over steps list to find if there is already a steps entry in data cached
        stepsList.forEach {
            // Once any row has matched, the flag stays true for the rest of the loop.
            if (!hasMatchedHour) {
                hasMatchedHour = bufferedHour == it.hour
            }

            val currentHourSteps =
                if (bufferedHour == it.hour) it.stepsCount + bufferedSteps else it.stepsCount

            stepsEntityList.add(StepsEntity(it.hour, currentHourSteps))
        }

        // With no matching hour, the buffer is appended after the stored rows as its own entry,
        // even at zero steps; rows (10, 300) with buffer (12, 0) give (10, 300), (12, 0).
        if (!hasMatchedHour) {
            stepsEntityList.add(StepsEntity(bufferedHour, bufferedSteps))
        }
    }
}
