/*
 * Creates GetOrCreateDisplayGoalModelByTypeUseCase from a GoalsManager, an ObserveIsMetricUseCase
 * and a GetDisplayMeasureTypeModelByTypeUseCase, each held as a provider. get() resolves the three
 * in declaration order and newInstance passes them straight to the constructor, so the three lists
 * (fields, create parameters, newInstance parameters) must stay in the same order.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrCreateDisplayGoalModelByTypeUseCase_Factory implements Factory<GetOrCreateDisplayGoalModelByTypeUseCase> {
  private final Provider<GoalsManager> goalsManagerProvider;

  /**
   * Despite the field name, this provider yields an ObserveIsMetricUseCase, and that is the type
   * the constructor receives.
   */
  private final Provider<ObserveIsMetricUseCase> isMetricUseCaseProvider;

  private final Provider<GetDisplayMeasureTypeModelByTypeUseCase> getDisplayMeasureTypeModelByTypeUseCaseProvider;

  public GetOrCreateDisplayGoalModelByTypeUseCase_Factory(
      Provider<GoalsManager> goalsManagerProvider,
      Provider<ObserveIsMetricUseCase> isMetricUseCaseProvider,
      Provider<GetDisplayMeasureTypeModelByTypeUseCase> getDisplayMeasureTypeModelByTypeUseCaseProvider) {
    this.goalsManagerProvider = goalsManagerProvider;
    this.isMetricUseCaseProvider = isMetricUseCaseProvider;
    this.getDisplayMeasureTypeModelByTypeUseCaseProvider = getDisplayMeasureTypeModelByTypeUseCaseProvider;
  }

  @Override
  public GetOrCreateDisplayGoalModelByTypeUseCase get() {
    // Each call resolves goals manager, metric observer and display type lookup once, in that
    // order, and returns a freshly built use case.
    return newInstance(goalsManagerProvider.get(), isMetricUseCaseProvider.get(), getDisplayMeasureTypeModelByTypeUseCaseProvider.get());
  }

  public static GetOrCreateDisplayGoalModelByTypeUseCase_Factory create(
      Provider<GoalsManager> goalsManagerProvider,
      Provider<ObserveIsMetricUseCase> isMetricUseCaseProvider,
      Provider<GetDisplayMeasureTypeModelByTypeUseCase> getDisplayMeasureTypeModelByTypeUseCaseProvider) {
    return new GetOrCreateDisplayGoalModelByTypeUseCase_Factory(goalsManagerProvider, isMetricUseCaseProvider, getDisplayMeasureTypeModelByTypeUseCaseProvider);
  }

  /**
   * Builds the use case without providers when the caller already has the three dependencies; it
   * produces the same object get() would.
   */
  public static GetOrCreateDisplayGoalModelByTypeUseCase newInstance(GoalsManager goalsManager,
      ObserveIsMetricUseCase isMetricUseCase,
      GetDisplayMeasureTypeModelByTypeUseCase getDisplayMeasureTypeModelByTypeUseCase) {
    return new GetOrCreateDisplayGoalModelByTypeUseCase(goalsManager, isMetricUseCase, getDisplayMeasureTypeModelByTypeUseCase);
  }
}
