package com.cyvarel.ngbt.android.app.base.device

import android.app.Application

import com.cyvarel.ngbt.android.app.base.BasePresenter
import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.network.service.token.GetTokenService
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.account.AccountRepository

/**
 * Presenter of the device settings screens; that screen is not part of this slice of the app.
 */
class DeviceSettingsPresenter<V : DeviceSettingsView>(
    private val application: Application,
    private val navigator: Navigator,
    private val preferenceProvider: PreferenceProvider,
    private val requestExecutor: RequestExecutor,
    private val apiService: ApiService,
    private val getTokenService: GetTokenService,
    private val accountRepository: AccountRepository
) : BasePresenter<V>()
