/*
 * Dagger factory that supplies an AddNotifiedScanIdsUseCase, building a new one around a
 * MeasurementsManager on each request.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNotifiedScanIdsUseCase_Factory implements Factory<AddNotifiedScanIdsUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public AddNotifiedScanIdsUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public AddNotifiedScanIdsUseCase get() {
    // The provider is asked for a manager on every call. Whether managers are shared depends on
    // how that manager is bound, not on this factory.
    return newInstance(measurementsManagerProvider.get());
  }

  public static AddNotifiedScanIdsUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new AddNotifiedScanIdsUseCase_Factory(measurementsManagerProvider);
  }

  /**
   * Builds the use case directly from a manager the caller already holds.
   */
  public static AddNotifiedScanIdsUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new AddNotifiedScanIdsUseCase(measurementsManager);
  }
}
