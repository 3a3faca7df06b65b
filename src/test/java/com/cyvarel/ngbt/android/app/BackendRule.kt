package com.cyvarel.ngbt.android.app

import android.os.Looper

import backend.BackendServer

import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the replacement backend for one test and points the app's server URL at it.
 */
class BackendRule : ExternalResource() {

    val server = BackendServer()

    override fun before() {
        App.graph(RuntimeEnvironment.getApplication()).preferenceProvider.appSettings.serverUrl = server.start()
    }

    override fun after() {
        server.stop()
    }

    /**
     * Runs the main looper until the condition holds (answers from the server arrive on it).
     */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
