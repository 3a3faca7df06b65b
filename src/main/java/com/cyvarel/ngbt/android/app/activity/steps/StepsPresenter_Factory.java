/*
 * Builds StepsPresenter objects for Dagger's dependency graph from seven providers: create stores
 * the providers, get asks each one for a value and newInstance passes those values to the
 * StepsPresenter constructor. No presenter is cached, so every get call builds a new one.
 */
package com.cyvarel.ngbt.android.app.activity.steps;

import android.app.Application;

import com.cyvarel.ngbt.android.app.navigation.Navigator;
import com.cyvarel.ngbt.android.app.network.api.ApiService;
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor;
import com.cyvarel.ngbt.android.app.network.service.fitbit.FitBitService;
import com.cyvarel.ngbt.android.app.pedometer.PedometerDataManager;
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepsPresenter_Factory implements Factory<StepsPresenter> {
  /**
   * Each provider field is final and set once in the constructor; the factory holds providers
   * rather than values so they are resolved at each get call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<RequestExecutor> requestExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PedometerDataManager> pedometerDataManagerProvider;

  private final Provider<FitBitService> fitBitServiceProvider;

  public StepsPresenter_Factory(
      Provider<Application> applicationProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PedometerDataManager> pedometerDataManagerProvider,
      Provider<FitBitService> fitBitServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferenceProvider = preferenceProvider;
    this.requestExecutorProvider = requestExecutorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.pedometerDataManagerProvider = pedometerDataManagerProvider;
    this.fitBitServiceProvider = fitBitServiceProvider;
  }

  @Override
  public StepsPresenter get() {
    // Each provider is called once per get, so whether an argument is shared or fresh depends on
    // that provider's own scoping.
    return newInstance(
        applicationProvider.get(),
        navigatorProvider.get(),
        preferenceProvider.get(),
        requestExecutorProvider.get(),
        apiServiceProvider.get(),
        pedometerDataManagerProvider.get(),
        fitBitServiceProvider.get());
  }

  /**
   * Only stores the providers; no provider is queried until get is called.
   */
  public static StepsPresenter_Factory create(
      Provider<Application> applicationProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PedometerDataManager> pedometerDataManagerProvider,
      Provider<FitBitService> fitBitServiceProvider) {
    return new StepsPresenter_Factory(
        applicationProvider,
        navigatorProvider,
        preferenceProvider,
        requestExecutorProvider,
        apiServiceProvider,
        pedometerDataManagerProvider,
        fitBitServiceProvider);
  }

  /**
   * Builds a presenter directly from resolved values, bypassing the providers entirely; get
   * delegates here.
   */
  public static StepsPresenter newInstance(
      Application application,
      Navigator navigator,
      PreferenceProvider preferenceProvider,
      RequestExecutor requestExecutor,
      ApiService apiService,
      PedometerDataManager pedometerDataManager,
      FitBitService fitBitService) {
    // Arguments are passed in the order they are declared, which must match the StepsPresenter
    // constructor.
    return new StepsPresenter(
        application,
        navigator,
        preferenceProvider,
        requestExecutor,
        apiService,
        pedometerDataManager,
        fitBitService);
  }
}
