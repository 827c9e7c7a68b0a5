/*
 * Dagger factory for GetFirstBodyTypeModelUseCase, built from the CommonApp, a MeasurementsManager
 * and a GetIsMetricUseCase. Each dependency is wrapped in a provider and fetched only inside get.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFirstBodyTypeModelUseCase_Factory implements Factory<GetFirstBodyTypeModelUseCase> {
  private final Provider<CommonApp> appProvider;

  private final Provider<MeasurementsManager> measurementsManagerProvider;

  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  public GetFirstBodyTypeModelUseCase_Factory(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    this.appProvider = appProvider;
    this.measurementsManagerProvider = measurementsManagerProvider;
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
  }

  @Override
  public GetFirstBodyTypeModelUseCase get() {
    // The three providers are read in app, manager, metric order, and a separate use case is
    // returned on every call.
    return newInstance(appProvider.get(), measurementsManagerProvider.get(), getIsMetricUseCaseProvider.get());
  }

  public static GetFirstBodyTypeModelUseCase_Factory create(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    return new GetFirstBodyTypeModelUseCase_Factory(appProvider, measurementsManagerProvider, getIsMetricUseCaseProvider);
  }

  /**
   * Builds the use case straight from the three dependencies without consulting any provider.
   */
  public static GetFirstBodyTypeModelUseCase newInstance(CommonApp app,
      MeasurementsManager measurementsManager, GetIsMetricUseCase getIsMetricUseCase) {
    return new GetFirstBodyTypeModelUseCase(app, measurementsManager, getIsMetricUseCase);
  }
}
