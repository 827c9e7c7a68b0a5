/*
 * Assembles GetLastBodyTypeModelUseCase from three dependencies, the CommonApp, a
 * MeasurementsManager and a GetIsMetricUseCase, each held as a provider. get() resolves all three
 * and passes them to newInstance, whose parameter order must match the use case constructor.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastBodyTypeModelUseCase_Factory implements Factory<GetLastBodyTypeModelUseCase> {
  /**
   * All three providers are stored unchecked; none is resolved until get() runs.
   */
  private final Provider<CommonApp> appProvider;

  private final Provider<MeasurementsManager> measurementsManagerProvider;

  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  public GetLastBodyTypeModelUseCase_Factory(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    this.appProvider = appProvider;
    this.measurementsManagerProvider = measurementsManagerProvider;
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
  }

  @Override
  public GetLastBodyTypeModelUseCase get() {
    // Providers are resolved left to right (app, manager, metric use case), once each per call,
    // and a new use case object is returned every time.
    return newInstance(appProvider.get(), measurementsManagerProvider.get(), getIsMetricUseCaseProvider.get());
  }

  public static GetLastBodyTypeModelUseCase_Factory create(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    return new GetLastBodyTypeModelUseCase_Factory(appProvider, measurementsManagerProvider, getIsMetricUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; it skips the providers
   * entirely but builds the same object as get().
   */
  public static GetLastBodyTypeModelUseCase newInstance(CommonApp app,
      MeasurementsManager measurementsManager, GetIsMetricUseCase getIsMetricUseCase) {
    return new GetLastBodyTypeModelUseCase(app, measurementsManager, getIsMetricUseCase);
  }
}
