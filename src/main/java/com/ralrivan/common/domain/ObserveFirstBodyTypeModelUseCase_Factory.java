/*
 * Supplies ObserveFirstBodyTypeModelUseCase objects through Dagger's Factory interface. It keeps
 * providers for the CommonApp, a MeasurementsManager and an ObserveIsMetricUseCase, none of which
 * is resolved until get runs. Because a Dagger Factory is itself a Provider,
 * ObserveIsMetricUseCase_Factory in this package is one type that could fill the third slot.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveFirstBodyTypeModelUseCase_Factory implements Factory<ObserveFirstBodyTypeModelUseCase> {
  private final Provider<CommonApp> appProvider;

  private final Provider<MeasurementsManager> measurementsManagerProvider;

  private final Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider;

  public ObserveFirstBodyTypeModelUseCase_Factory(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider) {
    this.appProvider = appProvider;
    this.measurementsManagerProvider = measurementsManagerProvider;
    this.observeIsMetricUseCaseProvider = observeIsMetricUseCaseProvider;
  }

  @Override
  public ObserveFirstBodyTypeModelUseCase get() {
    // Resolves the app, then the manager, then the metric use case, in argument order, and passes
    // them to newInstance; each call repeats all three lookups and returns a new use case.
    return newInstance(appProvider.get(), measurementsManagerProvider.get(), observeIsMetricUseCaseProvider.get());
  }

  public static ObserveFirstBodyTypeModelUseCase_Factory create(Provider<CommonApp> appProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider) {
    return new ObserveFirstBodyTypeModelUseCase_Factory(appProvider, measurementsManagerProvider, observeIsMetricUseCaseProvider);
  }

  /**
   * Argument order here mirrors the use case constructor: app, manager, then metric use case.
   */
  public static ObserveFirstBodyTypeModelUseCase newInstance(CommonApp app,
      MeasurementsManager measurementsManager, ObserveIsMetricUseCase observeIsMetricUseCase) {
    return new ObserveFirstBodyTypeModelUseCase(app, measurementsManager, observeIsMetricUseCase);
  }
}
