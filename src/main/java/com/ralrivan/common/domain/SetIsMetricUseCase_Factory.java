/*
 * Creates SetIsMetricUseCase objects for the injector by reading a SettingsManager and a
 * GoalsManager from stored providers inside get and passing them, in that order, through
 * newInstance to the use case constructor. Nothing is cached: each get builds a new use case, and
 * each create call builds a new factory.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;
import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetIsMetricUseCase_Factory implements Factory<SetIsMetricUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GoalsManager> goalsManagerProvider;

  public SetIsMetricUseCase_Factory(Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.goalsManagerProvider = goalsManagerProvider;
  }

  @Override
  public SetIsMetricUseCase get() {
    // The providers are resolved here, on demand, not in the constructor.
    return newInstance(settingsManagerProvider.get(), goalsManagerProvider.get());
  }

  public static SetIsMetricUseCase_Factory create(Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider) {
    return new SetIsMetricUseCase_Factory(settingsManagerProvider, goalsManagerProvider);
  }

  public static SetIsMetricUseCase newInstance(SettingsManager settingsManager,
      GoalsManager goalsManager) {
    return new SetIsMetricUseCase(settingsManager, goalsManager);
  }
}
