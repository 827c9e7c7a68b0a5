/*
 * Supplies ObserveMeasurementHistoryItemsUseCase objects through Dagger's Factory interface. It
 * depends on three other use cases, the first and last body type model observers and the metric
 * observer, each reached through its own provider and resolved only inside get. Each of these
 * types has a factory in this package, and because a Dagger Factory is a Provider, those factories
 * could fill these slots; in that case one get here also makes each body type factory resolve its
 * own ObserveIsMetricUseCase, distinct from the one passed here unless the provider shares
 * instances.
 */
package com.ralrivan.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveMeasurementHistoryItemsUseCase_Factory implements Factory<ObserveMeasurementHistoryItemsUseCase> {
  private final Provider<ObserveFirstBodyTypeModelUseCase> observeFirstBodyTypeModelUseCaseProvider;

  private final Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider;

  private final Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider;

  public ObserveMeasurementHistoryItemsUseCase_Factory(
      Provider<ObserveFirstBodyTypeModelUseCase> observeFirstBodyTypeModelUseCaseProvider,
      Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider,
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider) {
    this.observeFirstBodyTypeModelUseCaseProvider = observeFirstBodyTypeModelUseCaseProvider;
    this.observeLastBodyTypeModelUseCaseProvider = observeLastBodyTypeModelUseCaseProvider;
    this.observeIsMetricUseCaseProvider = observeIsMetricUseCaseProvider;
  }

  @Override
  public ObserveMeasurementHistoryItemsUseCase get() {
    // Resolves the first body type observer, then the last, then the metric observer, in argument
    // order, and returns a new use case built from them on every call.
    return newInstance(observeFirstBodyTypeModelUseCaseProvider.get(), observeLastBodyTypeModelUseCaseProvider.get(), observeIsMetricUseCaseProvider.get());
  }

  public static ObserveMeasurementHistoryItemsUseCase_Factory create(
      Provider<ObserveFirstBodyTypeModelUseCase> observeFirstBodyTypeModelUseCaseProvider,
      Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider,
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider) {
    return new ObserveMeasurementHistoryItemsUseCase_Factory(observeFirstBodyTypeModelUseCaseProvider, observeLastBodyTypeModelUseCaseProvider, observeIsMetricUseCaseProvider);
  }

  /**
   * Parameter order matches the use case constructor: first body type observer, last body type
   * observer, metric observer.
   */
  public static ObserveMeasurementHistoryItemsUseCase newInstance(
      ObserveFirstBodyTypeModelUseCase observeFirstBodyTypeModelUseCase,
      ObserveLastBodyTypeModelUseCase observeLastBodyTypeModelUseCase,
      ObserveIsMetricUseCase observeIsMetricUseCase) {
    return new ObserveMeasurementHistoryItemsUseCase(observeFirstBodyTypeModelUseCase, observeLastBodyTypeModelUseCase, observeIsMetricUseCase);
  }
}
