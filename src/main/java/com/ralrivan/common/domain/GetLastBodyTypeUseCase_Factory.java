/*
 * Builds GetLastBodyTypeUseCase objects; get() resolves a MeasurementsManager from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastBodyTypeUseCase_Factory implements Factory<GetLastBodyTypeUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public GetLastBodyTypeUseCase_Factory(Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public GetLastBodyTypeUseCase get() {
    // The manager is fetched per call, so each returned use case is new and bound to whatever the
    // provider returns then.
    return newInstance(measurementsManagerProvider.get());
  }

  public static GetLastBodyTypeUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new GetLastBodyTypeUseCase_Factory(measurementsManagerProvider);
  }

  public static GetLastBodyTypeUseCase newInstance(MeasurementsManager measurementsManager) {
    return new GetLastBodyTypeUseCase(measurementsManager);
  }
}
