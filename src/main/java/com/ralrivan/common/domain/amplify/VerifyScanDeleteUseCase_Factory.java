/*
 * Builds VerifyScanDeleteUseCase objects, each handed the MeasurementsManager that the stored
 * provider returns when get is called.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyScanDeleteUseCase_Factory implements Factory<VerifyScanDeleteUseCase> {
  /**
   * Read only inside get, so the MeasurementsManager is not created merely by building this
   * factory.
   */
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public VerifyScanDeleteUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public VerifyScanDeleteUseCase get() {
    // Returns a new use case each time; whether successive ones share a MeasurementsManager
    // depends on how its provider is scoped.
    return newInstance(measurementsManagerProvider.get());
  }

  public static VerifyScanDeleteUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new VerifyScanDeleteUseCase_Factory(measurementsManagerProvider);
  }

  public static VerifyScanDeleteUseCase newInstance(MeasurementsManager measurementsManager) {
    // Direct construction path for callers that already hold a MeasurementsManager.
    return new VerifyScanDeleteUseCase(measurementsManager);
  }
}
