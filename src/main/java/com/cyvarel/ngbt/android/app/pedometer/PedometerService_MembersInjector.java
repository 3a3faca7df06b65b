/*
 * Fills the four dependency fields of a PedometerService instance that was created elsewhere, not
 * through a constructor. injectMembers reads each provider once and writes the result to the
 * matching field through the static inject helpers. It does this in the order data manager,
 * pedometer preference, request executor, API service. The helpers assign the fields directly, so
 * those fields must stay reachable from this package.
 */
package com.cyvarel.ngbt.android.app.pedometer;

import com.cyvarel.ngbt.android.app.network.api.ApiService;
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor;
import com.cyvarel.ngbt.android.app.preference.PedometerPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PedometerService_MembersInjector implements MembersInjector<PedometerService> {
  private final Provider<PedometerDataManager> pedometerDataManagerProvider;

  private final Provider<PedometerPreference> pedometerPreferenceProvider;

  private final Provider<RequestExecutor> requestExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PedometerService_MembersInjector(
      Provider<PedometerDataManager> pedometerDataManagerProvider,
      Provider<PedometerPreference> pedometerPreferenceProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<ApiService> apiServiceProvider) {
    this.pedometerDataManagerProvider = pedometerDataManagerProvider;
    this.pedometerPreferenceProvider = pedometerPreferenceProvider;
    this.requestExecutorProvider = requestExecutorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Calling this again overwrites all four fields with whatever the providers return the second
   * time; a field that is already set is neither checked nor skipped.
   */
  @Override
  public void injectMembers(PedometerService instance) {
    injectPedometerDataManager(instance, pedometerDataManagerProvider.get());
    injectPedometerPreference(instance, pedometerPreferenceProvider.get());
    injectRequestExecutor(instance, requestExecutorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Returns the interface type, so callers see only injectMembers, while the static helpers below
   * stay available for setting single fields.
   */
  public static MembersInjector<PedometerService> create(
      Provider<PedometerDataManager> pedometerDataManagerProvider,
      Provider<PedometerPreference> pedometerPreferenceProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<ApiService> apiServiceProvider) {
    return new PedometerService_MembersInjector(
        pedometerDataManagerProvider,
        pedometerPreferenceProvider,
        requestExecutorProvider,
        apiServiceProvider);
  }

  /**
   * Each helper is a plain field assignment with no null check, so passing null leaves that field
   * of the service null.
   */
  public static void injectPedometerDataManager(
      PedometerService instance, PedometerDataManager pedometerDataManager) {
    instance.pedometerDataManager = pedometerDataManager;
  }

  public static void injectPedometerPreference(
      PedometerService instance, PedometerPreference pedometerPreference) {
    instance.pedometerPreference = pedometerPreference;
  }

  public static void injectRequestExecutor(
      PedometerService instance, RequestExecutor requestExecutor) {
    instance.requestExecutor = requestExecutor;
  }

  public static void injectApiService(
      PedometerService instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
