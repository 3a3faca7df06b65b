/*
 * Each lazy property is built once per graph, on first access, using Kotlin's default synchronized
 * lazy. The factory methods below call a generated factory's create(...).get() on each call and
 * pass lambdas rather than values. A lambda reads its lazy property only when invoked, so every
 * object the graph builds shares the same navigator, preferences, request executor and API
 * service. App keeps one graph and exposes it through App.graph(context).
 */
package com.cyvarel.ngbt.android.app

import android.app.Application

import com.cyvarel.ngbt.android.app.activity.steps.StepsPresenter
import com.cyvarel.ngbt.android.app.activity.steps.StepsPresenter_Factory
import com.cyvarel.ngbt.android.app.base.device.DeviceSettingsPresenter
import com.cyvarel.ngbt.android.app.base.device.DeviceSettingsPresenter_Factory
import com.cyvarel.ngbt.android.app.base.device.DeviceSettingsView
import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.network.service.fitbit.FitBitService
import com.cyvarel.ngbt.android.app.network.service.logout.LogoutService
import com.cyvarel.ngbt.android.app.network.service.token.GetTokenService
import com.cyvarel.ngbt.android.app.overview.core.OverviewPresenterCore
import com.cyvarel.ngbt.android.app.overview.core.OverviewPresenterCore_Factory
import com.cyvarel.ngbt.android.app.patientpackage.BasePackageListFragment
import com.cyvarel.ngbt.android.app.pedometer.PedometerDataManager
import com.cyvarel.ngbt.android.app.pedometer.PedometerDataManager_Factory
import com.cyvarel.ngbt.android.app.pedometer.PedometerService
import com.cyvarel.ngbt.android.app.pedometer.PedometerService_MembersInjector
import com.cyvarel.ngbt.android.app.pedometer.PedometerStepsDatabaseRepository
import com.cyvarel.ngbt.android.app.pedometer.worker.PedometerSyncWorker
import com.cyvarel.ngbt.android.app.pedometer.worker.PedometerSyncWorker_Factory_Factory
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.account.AccountRepository
import com.cyvarel.ngbt.android.app.utils.timezone.TimeZoneSynchronizator

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's object graph, written by hand in place of a generated Dagger component: it holds the
 * singletons, made on first use, and builds the other objects through their generated factories
 * and injectors. The ApiService reads the server URL from the app settings when first used.
 */
class AppGraph(private val application: Application) {

    val preferenceProvider by lazy { PreferenceProvider(application) }
    val navigator by lazy { Navigator() }
    val requestExecutor by lazy { RequestExecutor() }
    /**
     * The base URL is read once, on first use; a later change to serverUrl does not reach this
     * instance. Retrofit rejects a base URL whose path does not end with '/'.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(preferenceProvider.appSettings.serverUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
    /**
     * This lambda refers to stepsDatabaseRepository, declared below, which works because both are
     * lazy and the repository is built only when the lambda runs. preferenceProvider.user and
     * .pedometer are read again each time their lambda is invoked.
     */
    val pedometerDataManager: PedometerDataManager by lazy {
        PedometerDataManager_Factory.create({ application }, { preferenceProvider.user }, { preferenceProvider.pedometer },
            { requestExecutor }, { stepsDatabaseRepository }, { apiService }).get()
    }

    /**
     * Used only inside the graph, as arguments to the factories and injector below.
     */
    private val stepsDatabaseRepository by lazy { PedometerStepsDatabaseRepository(application) }
    private val logoutService by lazy { LogoutService() }
    private val timeZoneSynchronizator by lazy { TimeZoneSynchronizator() }
    private val fitBitService by lazy { FitBitService() }
    private val getTokenService by lazy { GetTokenService() }
    private val accountRepository by lazy { AccountRepository() }

    /**
     * The lambdas hand over the shared lazy singletons, so this presenter and the others below use
     * the same instances.
     */
    fun overviewPresenterCore(): OverviewPresenterCore = OverviewPresenterCore_Factory.create({ application }, { navigator },
        { preferenceProvider }, { requestExecutor }, { apiService }, { logoutService }, { timeZoneSynchronizator }).get()

    fun stepsPresenter(): StepsPresenter = StepsPresenter_Factory.create({ application }, { navigator },
        { preferenceProvider }, { requestExecutor }, { apiService }, { pedometerDataManager }, { fitBitService }).get()

    /**
     * Generic in the view type, so the caller picks the DeviceSettingsView subtype; V is passed to
     * create explicitly because no argument fixes it.
     */
    fun <V : DeviceSettingsView> deviceSettingsPresenter(): DeviceSettingsPresenter<V> =
        DeviceSettingsPresenter_Factory.create<V>({ application }, { navigator }, { preferenceProvider },
            { requestExecutor }, { apiService }, { getTokenService }, { accountRepository }).get()

    /**
     * Called from App.getWorkManagerConfiguration; pedometerDataManager is built only when the
     * factory invokes the lambda.
     */
    fun pedometerSyncWorkerFactory(): PedometerSyncWorker.Factory =
        PedometerSyncWorker_Factory_Factory.create { pedometerDataManager }.get()

    /**
     * Fills the service's members through the generated injector. The pedometer settings come from
     * preferenceProvider.pedometer, read when the injector invokes that lambda.
     */
    fun inject(service: PedometerService) {
        PedometerService_MembersInjector.create({ pedometerDataManager }, { preferenceProvider.pedometer },
            { requestExecutor }, { apiService }).injectMembers(service)
    }

    /**
     * Sets only the navigator, the same shared instance the presenters get.
     */
    fun inject(fragment: BasePackageListFragment<*, *>) {
        fragment.navigator = navigator
    }
}
