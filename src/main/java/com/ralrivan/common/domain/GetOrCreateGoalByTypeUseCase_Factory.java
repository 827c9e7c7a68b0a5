/*
 * Supplies GetOrCreateGoalByTypeUseCase objects built from two other use cases, a goal lookup and
 * a measurement lookup by type. get() resolves both providers and newInstance passes them to the
 * constructor in that order.
 */
package com.ralrivan.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrCreateGoalByTypeUseCase_Factory implements Factory<GetOrCreateGoalByTypeUseCase> {
  private final Provider<GetGoalByTypeUseCase> getGoalByTypeUseCaseProvider;

  private final Provider<GetMeasurementByTypeUseCase> getMeasurementByTypeUseCaseProvider;

  public GetOrCreateGoalByTypeUseCase_Factory(
      Provider<GetGoalByTypeUseCase> getGoalByTypeUseCaseProvider,
      Provider<GetMeasurementByTypeUseCase> getMeasurementByTypeUseCaseProvider) {
    this.getGoalByTypeUseCaseProvider = getGoalByTypeUseCaseProvider;
    this.getMeasurementByTypeUseCaseProvider = getMeasurementByTypeUseCaseProvider;
  }

  @Override
  public GetOrCreateGoalByTypeUseCase get() {
    // The goal lookup provider is called before the measurement lookup one, each once per call,
    // and every call returns a new use case.
    return newInstance(getGoalByTypeUseCaseProvider.get(), getMeasurementByTypeUseCaseProvider.get());
  }

  public static GetOrCreateGoalByTypeUseCase_Factory create(
      Provider<GetGoalByTypeUseCase> getGoalByTypeUseCaseProvider,
      Provider<GetMeasurementByTypeUseCase> getMeasurementByTypeUseCaseProvider) {
    return new GetOrCreateGoalByTypeUseCase_Factory(getGoalByTypeUseCaseProvider, getMeasurementByTypeUseCaseProvider);
  }

  /**
   * Static constructor wrapper usable without providers; the argument order goal lookup then
   * measurement lookup must match the use case constructor.
   */
  public static GetOrCreateGoalByTypeUseCase newInstance(GetGoalByTypeUseCase getGoalByTypeUseCase,
      GetMeasurementByTypeUseCase getMeasurementByTypeUseCase) {
    return new GetOrCreateGoalByTypeUseCase(getGoalByTypeUseCase, getMeasurementByTypeUseCase);
  }
}
