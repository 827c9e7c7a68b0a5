/*
 * Dagger factory for DeleteAmplifyScanDataModelUseCase. It takes the MeasurementsManager from a
 * provider it has held since construction.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAmplifyScanDataModelUseCase_Factory implements Factory<DeleteAmplifyScanDataModelUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public DeleteAmplifyScanDataModelUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public DeleteAmplifyScanDataModelUseCase get() {
    // Each get yields a separate use case. Only the manager it wraps may be shared, depending on
    // the provider's own binding.
    return newInstance(measurementsManagerProvider.get());
  }

  public static DeleteAmplifyScanDataModelUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new DeleteAmplifyScanDataModelUseCase_Factory(measurementsManagerProvider);
  }

  /**
   * Static entry point for callers that already hold a manager and need no provider.
   */
  public static DeleteAmplifyScanDataModelUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new DeleteAmplifyScanDataModelUseCase(measurementsManager);
  }
}
