/*
 * Supplies ObserveAllScanDataModelsUseCase objects through Dagger's Factory interface from a
 * Provider of MeasurementsManager that is consulted only inside get.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAllScanDataModelsUseCase_Factory implements Factory<ObserveAllScanDataModelsUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public ObserveAllScanDataModelsUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public ObserveAllScanDataModelsUseCase get() {
    // Each call asks the provider for a manager and returns a new use case, so two calls may or
    // may not share a manager depending on the provider.
    return newInstance(measurementsManagerProvider.get());
  }

  public static ObserveAllScanDataModelsUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new ObserveAllScanDataModelsUseCase_Factory(measurementsManagerProvider);
  }

  /**
   * Lets callers with a MeasurementsManager in hand skip the provider; get routes through here
   * too.
   */
  public static ObserveAllScanDataModelsUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new ObserveAllScanDataModelsUseCase(measurementsManager);
  }
}
