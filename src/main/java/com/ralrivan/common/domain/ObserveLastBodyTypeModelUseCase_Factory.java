/*
 * Supplies ObserveLastBodyTypeModelUseCase objects through Dagger's Factory interface. It keeps
 * providers for the CommonApp, a MeasurementsManager and an ObserveIsMetricUseCase, and resolves
 * none of them until get runs. Since a Dagger Factory is also a Provider,
 * ObserveIsMetricUseCase_Factory in this package is one type that could serve as the third
 * provider.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveLastBodyTypeModelUseCase_Factory implements Factory<ObserveLastBodyTypeModelUseCase> {
  private final Provider<CommonApp> appProvider;

  private final Provider<MeasurementsManager> measurementsManagerProvider;

  private final Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider;

  public ObserveLastBodyTypeModelUseCase_Factory(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider) {
    this.appProvider = appProvider;
    this.measurementsManagerProvider = measurementsManagerProvider;
    this.observeIsMetricUseCaseProvider = observeIsMetricUseCaseProvider;
  }

  @Override
  public ObserveLastBodyTypeModelUseCase get() {
    // Arguments are evaluated left to right, so the app is resolved first, then the manager, then
    // the metric use case; every call does all three lookups again and returns a new use case.
    return newInstance(appProvider.get(), measurementsManagerProvider.get(), observeIsMetricUseCaseProvider.get());
  }

  public static ObserveLastBodyTypeModelUseCase_Factory create(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider) {
    return new ObserveLastBodyTypeModelUseCase_Factory(appProvider, measurementsManagerProvider, observeIsMetricUseCaseProvider);
  }

  /**
   * Parameter order follows the use case constructor: app, manager, metric use case.
   */
  public static ObserveLastBodyTypeModelUseCase newInstance(CommonApp app,
      MeasurementsManager measurementsManager, ObserveIsMetricUseCase observeIsMetricUseCase) {
    return new ObserveLastBodyTypeModelUseCase(app, measurementsManager, observeIsMetricUseCase);
  }
}
