/*
 * Supplies LoadNotifiedFailuresUseCase objects through Dagger's Factory interface, fed by a
 * Provider of MeasurementsManager.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadNotifiedFailuresUseCase_Factory implements Factory<LoadNotifiedFailuresUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public LoadNotifiedFailuresUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public LoadNotifiedFailuresUseCase get() {
    // Pulls a MeasurementsManager from the provider each time and wraps it in a new use case; the
    // factory keeps no built instance.
    return newInstance(measurementsManagerProvider.get());
  }

  public static LoadNotifiedFailuresUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new LoadNotifiedFailuresUseCase_Factory(measurementsManagerProvider);
  }

  /**
   * Builds the use case straight from a MeasurementsManager the caller already has, with no
   * provider involved.
   */
  public static LoadNotifiedFailuresUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new LoadNotifiedFailuresUseCase(measurementsManager);
  }
}
