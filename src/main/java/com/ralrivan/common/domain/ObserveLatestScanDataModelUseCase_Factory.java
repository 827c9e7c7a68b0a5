/*
 * Supplies ObserveLatestScanDataModelUseCase objects through Dagger's Factory interface from a
 * Provider of MeasurementsManager held in a final field.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveLatestScanDataModelUseCase_Factory implements Factory<ObserveLatestScanDataModelUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public ObserveLatestScanDataModelUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public ObserveLatestScanDataModelUseCase get() {
    // Requests a manager from the provider each time and wraps it in a new use case, so sharing of
    // managers depends entirely on the provider.
    return newInstance(measurementsManagerProvider.get());
  }

  public static ObserveLatestScanDataModelUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new ObserveLatestScanDataModelUseCase_Factory(measurementsManagerProvider);
  }

  /**
   * Builds the use case directly from a manager the caller supplies; get delegates here as well.
   */
  public static ObserveLatestScanDataModelUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new ObserveLatestScanDataModelUseCase(measurementsManager);
  }
}
