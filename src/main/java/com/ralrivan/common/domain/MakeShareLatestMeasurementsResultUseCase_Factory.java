/*
 * Supplies MakeShareLatestMeasurementsResultUseCase objects through Dagger's Factory interface. It
 * holds three providers, for GetIsMetricUseCase, GetLastBodyTypeUseCase and the CommonApp, and
 * touches them only when get runs, so none of the three dependencies is resolved when the factory
 * is built.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.CommonApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeShareLatestMeasurementsResultUseCase_Factory implements Factory<MakeShareLatestMeasurementsResultUseCase> {
  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  private final Provider<GetLastBodyTypeUseCase> getLastBodyTypeUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  public MakeShareLatestMeasurementsResultUseCase_Factory(
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider,
      Provider<GetLastBodyTypeUseCase> getLastBodyTypeUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
    this.getLastBodyTypeUseCaseProvider = getLastBodyTypeUseCaseProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MakeShareLatestMeasurementsResultUseCase get() {
    // Java evaluates these arguments left to right, so the metric use case is resolved first, then
    // the body type use case, then the app; every call resolves all three again and builds a new
    // use case.
    return newInstance(getIsMetricUseCaseProvider.get(), getLastBodyTypeUseCaseProvider.get(), appProvider.get());
  }

  public static MakeShareLatestMeasurementsResultUseCase_Factory create(
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider,
      Provider<GetLastBodyTypeUseCase> getLastBodyTypeUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new MakeShareLatestMeasurementsResultUseCase_Factory(getIsMetricUseCaseProvider, getLastBodyTypeUseCaseProvider, appProvider);
  }

  /**
   * Passes the three arguments to the constructor in the order received; get and any direct caller
   * share this one construction path.
   */
  public static MakeShareLatestMeasurementsResultUseCase newInstance(GetIsMetricUseCase getIsMetricUseCase,
      GetLastBodyTypeUseCase getLastBodyTypeUseCase, CommonApp app) {
    return new MakeShareLatestMeasurementsResultUseCase(getIsMetricUseCase, getLastBodyTypeUseCase, app);
  }
}
