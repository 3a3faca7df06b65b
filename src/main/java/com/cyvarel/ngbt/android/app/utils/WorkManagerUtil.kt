/*
 * Starts and stops the hourly pedometer sync in WorkManager under one unique work name, so
 * scheduling and cancelling refer to the same work. Each run waits for a connected network, and
 * PedometerSyncWorker asks for a retry when sending fails.
 */
package com.cyvarel.ngbt.android.app.utils

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.cyvarel.ngbt.android.app.pedometer.worker.PedometerSyncWorker

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

object WorkManagerUtil {
    private const val PEDOMETER_SYNC_WORK_NAME = "PedometerSyncWork"
    /**
     * One hour is above WorkManager's 15-minute minimum for periodic work.
     */
    private const val PEDOMETER_SYNC_INTERVAL_HOURS = 1L

    /**
     * Enqueued as unique work that is kept when already there, so repeated calls schedule it once.
     */
    @JvmStatic
    fun schedulePeriodicPedometerSyncWork(context: Context) {
        val request = PeriodicWorkRequest.Builder(PedometerSyncWorker::class.java, PEDOMETER_SYNC_INTERVAL_HOURS, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(PEDOMETER_SYNC_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    @JvmStatic
    fun cancelPedometerSyncWork(context: Context) {
        // Cancels by name, so it stops the work no matter which call scheduled it.
        WorkManager.getInstance(context).cancelUniqueWork(PEDOMETER_SYNC_WORK_NAME)
    }
}
