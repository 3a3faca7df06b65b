/*
 * Checks the object graph from App.graph: each presenter factory call must build a new object,
 * while pedometerDataManager must be the same instance on every read.
 */
package com.cyvarel.ngbt.android.app

import com.cyvarel.ngbt.android.app.base.device.DeviceSettingsView

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun factoriesBuildNewPresentersOnSharedSingletons() {
        val graph = App.graph(RuntimeEnvironment.getApplication())
        assertNotSame(graph.stepsPresenter(), graph.stepsPresenter())
        // The type argument only chooses the view type, so two calls still give two presenters.
        assertNotSame(graph.deviceSettingsPresenter<DeviceSettingsView>(), graph.deviceSettingsPresenter<DeviceSettingsView>())
        assertNotSame(graph.overviewPresenterCore(), graph.overviewPresenterCore())
        // The shared singleton that the presenters and the sync worker factory are built on.
        assertSame(graph.pedometerDataManager, graph.pedometerDataManager)
    }
}
