package com.cyvarel.ngbt.android.app.pedometer

import android.content.Context

import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.preference.PedometerPreference
import com.cyvarel.ngbt.android.app.preference.UserPreference
import com.cyvarel.ngbt.android.app.utils.PedometerUtils

import java.util.Calendar

/**
 * Turns step counter readings into steps per hour: the current hour is buffered in
 * PedometerPreference, finished hours are saved in the database, and both are sent to the server.
 */
class PedometerDataManager(private val context: Context,
                           private val userPreference: UserPreference,
                           private val pedometerPreference: PedometerPreference,
                           private val requestExecutor: RequestExecutor,
                           private val stepsDatabaseRepository: PedometerStepsDatabaseRepository,
                           private val apiService: ApiService) {

    val stepsGoal: Int
        get() = userPreference.stepsGoal

    /**
     * Adds the steps counted since the last reading to the hour of timeMillis, saving the buffered
     * hour first when that hour is over. The first reading only sets the base; a reading below the
     * last one means the counter restarted (a reboot), so all of it is new.
     */
    fun onStepCounterChanged(stepCounter: Long, timeMillis: Long) {
        val lastStepCounter = pedometerPreference.lastStepCounter
        val newSteps = when {
            lastStepCounter < 0 -> 0L
            stepCounter < lastStepCounter -> stepCounter
            else -> stepCounter - lastStepCounter
        }
        pedometerPreference.lastStepCounter = stepCounter

        val hour = truncate(timeMillis, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        var bufferedSteps = pedometerPreference.bufferedSteps
        if (hour != pedometerPreference.bufferedHour) {
            if (bufferedSteps > 0) {
                stepsDatabaseRepository.saveSteps(pedometerPreference.bufferedHour, bufferedSteps)
            }
            bufferedSteps = 0
        }
        pedometerPreference.saveBuffer(hour, bufferedSteps + newSteps.toInt())
    }

    fun getTodaySteps(timeMillis: Long): Int {
        val dayStart = truncate(timeMillis, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        val savedSteps = stepsDatabaseRepository.getSteps().filter { it.hour >= dayStart }.sumOf { it.stepsCount }
        val bufferedSteps = if (pedometerPreference.bufferedHour >= dayStart) pedometerPreference.bufferedSteps else 0
        return savedSteps + bufferedSteps
    }

    /**
     * Sends the saved hours with the buffered one; true when the server took them.
     */
    fun sendSteps(): Boolean {
        val steps = PedometerUtils.convertPedometerSteps(stepsDatabaseRepository.getSteps(),
            pedometerPreference.bufferedHour, pedometerPreference.bufferedSteps)
        return requestExecutor.executeSync(apiService.sendSteps(steps))
    }

    /**
     * Sets the given fields of timeMillis to zero, in local time.
     */
    private fun truncate(timeMillis: Long, vararg fields: Int): Long = Calendar.getInstance().apply {
        timeInMillis = timeMillis
        fields.forEach { set(it, 0) }
    }.timeInMillis
}
