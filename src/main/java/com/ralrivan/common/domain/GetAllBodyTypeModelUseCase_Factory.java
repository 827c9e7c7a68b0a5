/*
 * Dagger factory building GetAllBodyTypeModelUseCase from a MeasurementsManager supplied by the
 * held provider.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllBodyTypeModelUseCase_Factory implements Factory<GetAllBodyTypeModelUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public GetAllBodyTypeModelUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public GetAllBodyTypeModelUseCase get() {
    // The manager is fetched on each call, and each call returns a separate use case object.
    return newInstance(measurementsManagerProvider.get());
  }

  public static GetAllBodyTypeModelUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new GetAllBodyTypeModelUseCase_Factory(measurementsManagerProvider);
  }

  /**
   * Lets code outside Dagger build the use case by passing the manager in directly.
   */
  public static GetAllBodyTypeModelUseCase newInstance(MeasurementsManager measurementsManager) {
    return new GetAllBodyTypeModelUseCase(measurementsManager);
  }
}
