/*
 * Supplies PedometerSyncWorker.Factory objects for Dagger, each one built around a
 * PedometerDataManager that is pulled from the provider when get() runs.
 */
package com.cyvarel.ngbt.android.app.pedometer.worker;

import com.cyvarel.ngbt.android.app.pedometer.PedometerDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PedometerSyncWorker_Factory_Factory
    implements Factory<PedometerSyncWorker.Factory> {
  private final Provider<PedometerDataManager> pedometerDataManagerProvider;

  public PedometerSyncWorker_Factory_Factory(
      Provider<PedometerDataManager> pedometerDataManagerProvider) {
    this.pedometerDataManagerProvider = pedometerDataManagerProvider;
  }

  @Override
  public PedometerSyncWorker.Factory get() {
    // Each call creates a new worker factory and asks the provider for a manager again. Two worker
    // factories share a manager only if the provider returns the same object.
    return newInstance(pedometerDataManagerProvider.get());
  }

  public static PedometerSyncWorker_Factory_Factory create(
      Provider<PedometerDataManager> pedometerDataManagerProvider) {
    return new PedometerSyncWorker_Factory_Factory(pedometerDataManagerProvider);
  }

  public static PedometerSyncWorker.Factory newInstance(
      PedometerDataManager pedometerDataManager) {
    return new PedometerSyncWorker.Factory(pedometerDataManager);
  }
}
