/*
 * Wires GetMeasurementHistoryItemsUseCase from three other use cases, first and last body type
 * model lookups plus the metric flag use case, each supplied through a provider. get() resolves
 * them in order and newInstance passes them to the constructor, so changing the constructor
 * signature requires changing the field list, create, get and newInstance together.
 */
package com.ralrivan.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMeasurementHistoryItemsUseCase_Factory implements Factory<GetMeasurementHistoryItemsUseCase> {
  /**
   * The first and last body type model providers are distinct fields of different types, so they
   * cannot be swapped by mistake at compile time.
   */
  private final Provider<GetFirstBodyTypeModelUseCase> getFirstBodyTypeModelUseCaseProvider;

  private final Provider<GetLastBodyTypeModelUseCase> getLastBodyTypeModelUseCaseProvider;

  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  public GetMeasurementHistoryItemsUseCase_Factory(
      Provider<GetFirstBodyTypeModelUseCase> getFirstBodyTypeModelUseCaseProvider,
      Provider<GetLastBodyTypeModelUseCase> getLastBodyTypeModelUseCaseProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    this.getFirstBodyTypeModelUseCaseProvider = getFirstBodyTypeModelUseCaseProvider;
    this.getLastBodyTypeModelUseCaseProvider = getLastBodyTypeModelUseCaseProvider;
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
  }

  @Override
  public GetMeasurementHistoryItemsUseCase get() {
    // Resolution order is first model, last model, metric flag; each provider is called exactly
    // once per get(), and a new history use case is built every time.
    return newInstance(getFirstBodyTypeModelUseCaseProvider.get(), getLastBodyTypeModelUseCaseProvider.get(), getIsMetricUseCaseProvider.get());
  }

  public static GetMeasurementHistoryItemsUseCase_Factory create(
      Provider<GetFirstBodyTypeModelUseCase> getFirstBodyTypeModelUseCaseProvider,
      Provider<GetLastBodyTypeModelUseCase> getLastBodyTypeModelUseCaseProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider) {
    return new GetMeasurementHistoryItemsUseCase_Factory(getFirstBodyTypeModelUseCaseProvider, getLastBodyTypeModelUseCaseProvider, getIsMetricUseCaseProvider);
  }

  /**
   * Direct construction for callers that already hold the three use cases, bypassing providers;
   * the argument order matches the constructor call below.
   */
  public static GetMeasurementHistoryItemsUseCase newInstance(
      GetFirstBodyTypeModelUseCase getFirstBodyTypeModelUseCase,
      GetLastBodyTypeModelUseCase getLastBodyTypeModelUseCase,
      GetIsMetricUseCase getIsMetricUseCase) {
    return new GetMeasurementHistoryItemsUseCase(getFirstBodyTypeModelUseCase, getLastBodyTypeModelUseCase, getIsMetricUseCase);
  }
}
