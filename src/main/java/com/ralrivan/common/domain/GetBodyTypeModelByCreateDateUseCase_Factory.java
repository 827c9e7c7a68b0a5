/*
 * Dagger factory for GetBodyTypeModelByCreateDateUseCase, which depends on the CommonApp, a
 * MeasurementsManager and a GetIsMetricUseCase. All three stay behind providers until get is
 * called.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBodyTypeModelByCreateDateUseCase_Factory implements Factory<GetBodyTypeModelByCreateDateUseCase> {
  private final Provider<CommonApp> appProvider;

  private final Provider<MeasurementsManager> measurementsManagerProvider;

  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  public GetBodyTypeModelByCreateDateUseCase_Factory(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    this.appProvider = appProvider;
    this.measurementsManagerProvider = measurementsManagerProvider;
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
  }

  @Override
  public GetBodyTypeModelByCreateDateUseCase get() {
    // The three providers are read in app, manager, metric order on each call, and the result is
    // always a new use case instance.
    return newInstance(appProvider.get(), measurementsManagerProvider.get(), getIsMetricUseCaseProvider.get());
  }

  public static GetBodyTypeModelByCreateDateUseCase_Factory create(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    return new GetBodyTypeModelByCreateDateUseCase_Factory(appProvider, measurementsManagerProvider, getIsMetricUseCaseProvider);
  }

  /**
   * Static path for callers holding all three dependencies. It skips the providers but must
   * receive them in the same order as the use case constructor.
   */
  public static GetBodyTypeModelByCreateDateUseCase newInstance(CommonApp app,
      MeasurementsManager measurementsManager, GetIsMetricUseCase getIsMetricUseCase) {
    return new GetBodyTypeModelByCreateDateUseCase(app, measurementsManager, getIsMetricUseCase);
  }
}
