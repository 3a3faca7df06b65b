package com.cyvarel.ngbt.android.app.pedometer.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.cyvarel.ngbt.android.app.pedometer.PedometerDataManager

/**
 * Sends the pedometer's steps to the server; retried later when the server does not take them.
 */
class PedometerSyncWorker(context: Context,
                          workerParameters: WorkerParameters,
                          private val pedometerDataManager: PedometerDataManager) : Worker(context, workerParameters) {

    override fun doWork(): Result = if (pedometerDataManager.sendSteps()) Result.success() else Result.retry()

    /**
     * The app's WorkerFactory; other workers are left to WorkManager's default factory.
     */
    class Factory(private val pedometerDataManager: PedometerDataManager) : WorkerFactory() {
        override fun createWorker(appContext: Context,
                                  workerClassName: String,
                                  workerParameters: WorkerParameters): ListenableWorker? =
            if (workerClassName == PedometerSyncWorker::class.java.name) {
                PedometerSyncWorker(appContext, workerParameters, pedometerDataManager)
            } else null
    }
}
