/*
 * Dagger factory for GetAllDisplayBodyTypeModelUseCase, which needs three collaborators: the
 * CommonApp, a MeasurementsManager and a GetIsMetricUseCase. Each is kept as a provider and
 * resolved only inside get.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllDisplayBodyTypeModelUseCase_Factory implements Factory<GetAllDisplayBodyTypeModelUseCase> {
  private final Provider<CommonApp> appProvider;

  private final Provider<MeasurementsManager> measurementsManagerProvider;

  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  public GetAllDisplayBodyTypeModelUseCase_Factory(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    this.appProvider = appProvider;
    this.measurementsManagerProvider = measurementsManagerProvider;
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
  }

  @Override
  public GetAllDisplayBodyTypeModelUseCase get() {
    // The providers are queried in constructor argument order: app, then manager, then the metric
    // use case. A new use case object results from every call, whatever the providers return.
    return newInstance(appProvider.get(), measurementsManagerProvider.get(), getIsMetricUseCaseProvider.get());
  }

  public static GetAllDisplayBodyTypeModelUseCase_Factory create(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    return new GetAllDisplayBodyTypeModelUseCase_Factory(appProvider, measurementsManagerProvider, getIsMetricUseCaseProvider);
  }

  /**
   * Lets code that already holds all three dependencies build the use case with no providers
   * involved.
   */
  public static GetAllDisplayBodyTypeModelUseCase newInstance(CommonApp app,
      MeasurementsManager measurementsManager, GetIsMetricUseCase getIsMetricUseCase) {
    return new GetAllDisplayBodyTypeModelUseCase(app, measurementsManager, getIsMetricUseCase);
  }
}
