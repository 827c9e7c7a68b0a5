/*
 * Supplies ObserveLocalSessionsAsScanDataModelsUseCase objects through Dagger's Factory interface,
 * backed by a Provider of MeasurementsManager that is read only inside get.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveLocalSessionsAsScanDataModelsUseCase_Factory implements Factory<ObserveLocalSessionsAsScanDataModelsUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public ObserveLocalSessionsAsScanDataModelsUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public ObserveLocalSessionsAsScanDataModelsUseCase get() {
    // Every call pulls a MeasurementsManager from the provider at that moment and returns a new
    // use case; the factory itself keeps no built instance.
    return newInstance(measurementsManagerProvider.get());
  }

  public static ObserveLocalSessionsAsScanDataModelsUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new ObserveLocalSessionsAsScanDataModelsUseCase_Factory(measurementsManagerProvider);
  }

  /**
   * Construction path shared by get and by any caller already holding a MeasurementsManager.
   */
  public static ObserveLocalSessionsAsScanDataModelsUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new ObserveLocalSessionsAsScanDataModelsUseCase(measurementsManager);
  }
}
