package com.cyvarel.ngbt.android.app

import android.app.Application
import android.content.Context

import androidx.work.Configuration

/**
 * The application: holds the object graph and gives WorkManager the pedometer's worker factory.
 */
class App : Application(), Configuration.Provider {

    val graph = AppGraph(this)

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(graph.pedometerSyncWorkerFactory()).build()

    companion object {
        @JvmStatic
        fun graph(context: Context): AppGraph = (context.applicationContext as App).graph
    }
}
