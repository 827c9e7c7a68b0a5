/*
 * Dagger factory for GetDisplayMeasureTypeModelByTypeUseCase. It combines the CommonApp with two
 * other use cases, GetMeasurementByTypeUseCase and GetIsMetricUseCase, instead of depending on a
 * manager. All three are held as providers and resolved only on demand.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.CommonApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDisplayMeasureTypeModelByTypeUseCase_Factory implements Factory<GetDisplayMeasureTypeModelByTypeUseCase> {
  private final Provider<CommonApp> appProvider;

  private final Provider<GetMeasurementByTypeUseCase> getMeasurementByTypeUseCaseProvider;

  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  public GetDisplayMeasureTypeModelByTypeUseCase_Factory(Provider<CommonApp> appProvider,
      Provider<GetMeasurementByTypeUseCase> getMeasurementByTypeUseCaseProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    this.appProvider = appProvider;
    this.getMeasurementByTypeUseCaseProvider = getMeasurementByTypeUseCaseProvider;
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
  }

  @Override
  public GetDisplayMeasureTypeModelByTypeUseCase get() {
    // Resolves app, measurement lookup and metric flag use case in that order, then builds a new
    // use case. Whether the inner use cases are fresh per call depends on their own bindings.
    return newInstance(appProvider.get(), getMeasurementByTypeUseCaseProvider.get(), getIsMetricUseCaseProvider.get());
  }

  public static GetDisplayMeasureTypeModelByTypeUseCase_Factory create(Provider<CommonApp> appProvider,
      Provider<GetMeasurementByTypeUseCase> getMeasurementByTypeUseCaseProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    return new GetDisplayMeasureTypeModelByTypeUseCase_Factory(appProvider, getMeasurementByTypeUseCaseProvider, getIsMetricUseCaseProvider);
  }

  /**
   * Direct constructor path for code that already owns the app and both inner use cases, with no
   * providers involved.
   */
  public static GetDisplayMeasureTypeModelByTypeUseCase newInstance(CommonApp app,
      GetMeasurementByTypeUseCase getMeasurementByTypeUseCase,
      GetIsMetricUseCase getIsMetricUseCase) {
    return new GetDisplayMeasureTypeModelByTypeUseCase(app, getMeasurementByTypeUseCase, getIsMetricUseCase);
  }
}
