/*
 * Provides new AmplifyLoadMeasurementsUseCase objects to Dagger: the factory holds a
 * MeasurementsManager provider, and get() resolves it and hands the manager to newInstance.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyLoadMeasurementsUseCase_Factory implements Factory<AmplifyLoadMeasurementsUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public AmplifyLoadMeasurementsUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public AmplifyLoadMeasurementsUseCase get() {
    return newInstance(measurementsManagerProvider.get());
  }

  public static AmplifyLoadMeasurementsUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new AmplifyLoadMeasurementsUseCase_Factory(measurementsManagerProvider);
  }

  /**
   * Direct construction path with no provider involved; get() funnels through here, so both routes
   * build the use case the same way.
   */
  public static AmplifyLoadMeasurementsUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new AmplifyLoadMeasurementsUseCase(measurementsManager);
  }
}
