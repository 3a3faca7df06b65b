/*
 * Builds DeviceSettingsPresenter objects for Dagger from seven providers, keeping the presenter's
 * view type V as a type parameter of the factory. create stores the providers, get asks each for a
 * value and newInstance hands them to the presenter constructor; nothing is cached, so each get
 * call builds a new presenter.
 */
package com.cyvarel.ngbt.android.app.base.device;

import android.app.Application;

import com.cyvarel.ngbt.android.app.navigation.Navigator;
import com.cyvarel.ngbt.android.app.network.api.ApiService;
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor;
import com.cyvarel.ngbt.android.app.network.service.token.GetTokenService;
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider;
import com.cyvarel.ngbt.android.app.utils.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * V is bounded by DeviceSettingsView and only carries through to the presenter type; no value of
 * type V is passed or stored.
 */
public final class DeviceSettingsPresenter_Factory<V extends DeviceSettingsView>
    implements Factory<DeviceSettingsPresenter<V>> {
  /**
   * Providers are kept rather than their values so they are resolved again on every get call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<RequestExecutor> requestExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<GetTokenService> getTokenServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public DeviceSettingsPresenter_Factory(
      Provider<Application> applicationProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<GetTokenService> getTokenServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferenceProvider = preferenceProvider;
    this.requestExecutorProvider = requestExecutorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.getTokenServiceProvider = getTokenServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public DeviceSettingsPresenter<V> get() {
    // Each provider is called once per get, so whether an argument is shared between presenters
    // depends on that provider's own scoping.
    return newInstance(
        applicationProvider.get(),
        navigatorProvider.get(),
        preferenceProvider.get(),
        requestExecutorProvider.get(),
        apiServiceProvider.get(),
        getTokenServiceProvider.get(),
        accountRepositoryProvider.get());
  }

  /**
   * Generic static factory so the caller's view type is inferred; it only stores the providers and
   * queries none of them.
   */
  public static <V extends DeviceSettingsView> DeviceSettingsPresenter_Factory<V> create(
      Provider<Application> applicationProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<GetTokenService> getTokenServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new DeviceSettingsPresenter_Factory<V>(
        applicationProvider,
        navigatorProvider,
        preferenceProvider,
        requestExecutorProvider,
        apiServiceProvider,
        getTokenServiceProvider,
        accountRepositoryProvider);
  }

  /**
   * Builds a presenter straight from resolved values; get delegates here after resolving each
   * provider.
   */
  public static <V extends DeviceSettingsView> DeviceSettingsPresenter<V> newInstance(
      Application application,
      Navigator navigator,
      PreferenceProvider preferenceProvider,
      RequestExecutor requestExecutor,
      ApiService apiService,
      GetTokenService getTokenService,
      AccountRepository accountRepository) {
    // The explicit type argument ties the presenter's view type to the V chosen by the caller.
    return new DeviceSettingsPresenter<V>(
        application,
        navigator,
        preferenceProvider,
        requestExecutor,
        apiService,
        getTokenService,
        accountRepository);
  }
}
