/*
 * Dagger Factory for AmplifyCreateScanEntryUseCase that holds only a MeasurementsManager provider,
 * resolves it when get() is called and passes the manager to newInstance to build a new use case.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyCreateScanEntryUseCase_Factory implements Factory<AmplifyCreateScanEntryUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public AmplifyCreateScanEntryUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    // The provider is stored as given; a null provider is not caught here and would surface as a
    // NullPointerException inside get().
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public AmplifyCreateScanEntryUseCase get() {
    return newInstance(measurementsManagerProvider.get());
  }

  public static AmplifyCreateScanEntryUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new AmplifyCreateScanEntryUseCase_Factory(measurementsManagerProvider);
  }

  public static AmplifyCreateScanEntryUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new AmplifyCreateScanEntryUseCase(measurementsManager);
  }
}
