/*
 * Produces PedometerDataManager instances for Dagger from six providers, including the step
 * database repository and the network request pieces. Building the factory only stores the
 * providers. get() resolves each one in the order context, user preference, pedometer preference,
 * request executor, repository, API service, and passes the results to newInstance, which calls
 * the PedometerDataManager constructor.
 */
package com.cyvarel.ngbt.android.app.pedometer;

import android.content.Context;

import com.cyvarel.ngbt.android.app.network.api.ApiService;
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor;
import com.cyvarel.ngbt.android.app.preference.PedometerPreference;
import com.cyvarel.ngbt.android.app.preference.UserPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PedometerDataManager_Factory implements Factory<PedometerDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<PedometerPreference> pedometerPreferenceProvider;

  private final Provider<RequestExecutor> requestExecutorProvider;

  /**
   * The repository arrives through its own provider like every other dependency, so its lifetime
   * is set by whatever supplies it, not by this factory.
   */
  private final Provider<PedometerStepsDatabaseRepository> stepsDatabaseRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PedometerDataManager_Factory(
      Provider<Context> contextProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<PedometerPreference> pedometerPreferenceProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<PedometerStepsDatabaseRepository> stepsDatabaseRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    // A null provider is accepted here and only throws a NullPointerException when get() calls it.
    this.contextProvider = contextProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.pedometerPreferenceProvider = pedometerPreferenceProvider;
    this.requestExecutorProvider = requestExecutorProvider;
    this.stepsDatabaseRepositoryProvider = stepsDatabaseRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PedometerDataManager get() {
    // Each call makes a new PedometerDataManager, so two calls give two managers even if every
    // provider returns the same objects. A caller that needs one shared manager must keep or cache
    // the result itself.
    return newInstance(
        contextProvider.get(),
        userPreferenceProvider.get(),
        pedometerPreferenceProvider.get(),
        requestExecutorProvider.get(),
        stepsDatabaseRepositoryProvider.get(),
        apiServiceProvider.get());
  }

  /**
   * Static way to build this factory from the same six providers; it adds no checks beyond the
   * constructor.
   */
  public static PedometerDataManager_Factory create(
      Provider<Context> contextProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<PedometerPreference> pedometerPreferenceProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<PedometerStepsDatabaseRepository> stepsDatabaseRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    return new PedometerDataManager_Factory(
        contextProvider,
        userPreferenceProvider,
        pedometerPreferenceProvider,
        requestExecutorProvider,
        stepsDatabaseRepositoryProvider,
        apiServiceProvider);
  }

  /**
   * Values are passed positionally, so the order here must match the PedometerDataManager
   * constructor's parameter order exactly.
   */
  public static PedometerDataManager newInstance(
      Context context,
      UserPreference userPreference,
      PedometerPreference pedometerPreference,
      RequestExecutor requestExecutor,
      PedometerStepsDatabaseRepository stepsDatabaseRepository,
      ApiService apiService) {
    return new PedometerDataManager(
        context,
        userPreference,
        pedometerPreference,
        requestExecutor,
        stepsDatabaseRepository,
        apiService);
  }
}
