/*
 * Supplies GetMeasurementByTypeUseCase objects by resolving a MeasurementsManager in get() and
 * handing it to the static newInstance constructor wrapper.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMeasurementByTypeUseCase_Factory implements Factory<GetMeasurementByTypeUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public GetMeasurementByTypeUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public GetMeasurementByTypeUseCase get() {
    // No instance is kept between calls; two calls give two use cases, possibly sharing one
    // manager if the provider returns the same object.
    return newInstance(measurementsManagerProvider.get());
  }

  public static GetMeasurementByTypeUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new GetMeasurementByTypeUseCase_Factory(measurementsManagerProvider);
  }

  public static GetMeasurementByTypeUseCase newInstance(MeasurementsManager measurementsManager) {
    return new GetMeasurementByTypeUseCase(measurementsManager);
  }
}
