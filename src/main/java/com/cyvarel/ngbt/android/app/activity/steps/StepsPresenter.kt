package com.cyvarel.ngbt.android.app.activity.steps

import android.app.Application

import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.network.service.fitbit.FitBitService
import com.cyvarel.ngbt.android.app.pedometer.PedometerDataManager
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider

/**
 * Presenter of the steps screen; that screen is not part of this slice of the app.
 */
class StepsPresenter(
    private val application: Application,
    private val navigator: Navigator,
    private val preferenceProvider: PreferenceProvider,
    private val requestExecutor: RequestExecutor,
    private val apiService: ApiService,
    private val pedometerDataManager: PedometerDataManager,
    private val fitBitService: FitBitService
)
