/*
 * Builds SetGoalUseCase objects for dependency injection by pulling one value from each of four
 * providers and passing them, in a fixed order, to the use case's constructor. The providers are
 * stored at construction and read only when get runs, so each get call asks every provider again
 * and returns a new SetGoalUseCase. create wraps the providers in a new factory, while newInstance
 * skips providers and is used when the caller already holds the four dependencies.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;
import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetGoalUseCase_Factory implements Factory<SetGoalUseCase> {
  private final Provider<GoalsManager> goalsManagerProvider;

  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  private final Provider<GetMeasurementByTypeUseCase> getMeasurementByTypeUseCaseProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public SetGoalUseCase_Factory(Provider<GoalsManager> goalsManagerProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider,
      Provider<GetMeasurementByTypeUseCase> getMeasurementByTypeUseCaseProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.goalsManagerProvider = goalsManagerProvider;
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
    this.getMeasurementByTypeUseCaseProvider = getMeasurementByTypeUseCaseProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public SetGoalUseCase get() {
    // Every provider is queried on each call, so whether the managers are shared between use cases
    // depends on how those providers are bound, not on this factory.
    return newInstance(goalsManagerProvider.get(), getIsMetricUseCaseProvider.get(), getMeasurementByTypeUseCaseProvider.get(), settingsManagerProvider.get());
  }

  public static SetGoalUseCase_Factory create(Provider<GoalsManager> goalsManagerProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider,
      Provider<GetMeasurementByTypeUseCase> getMeasurementByTypeUseCaseProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new SetGoalUseCase_Factory(goalsManagerProvider, getIsMetricUseCaseProvider, getMeasurementByTypeUseCaseProvider, settingsManagerProvider);
  }

  public static SetGoalUseCase newInstance(GoalsManager goalsManager,
      GetIsMetricUseCase getIsMetricUseCase, GetMeasurementByTypeUseCase getMeasurementByTypeUseCase,
      SettingsManager settingsManager) {
    return new SetGoalUseCase(goalsManager, getIsMetricUseCase, getMeasurementByTypeUseCase, settingsManager);
  }
}
