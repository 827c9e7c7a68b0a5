/*
 * Builds SetHeightUseCase objects for the injector from stored SettingsManager and GoalsManager
 * providers, reading both only when get runs and handing the results to newInstance. create
 * returns a new factory around the given providers rather than a shared one. newInstance lets
 * callers who already hold both managers construct the use case without providers.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;
import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetHeightUseCase_Factory implements Factory<SetHeightUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GoalsManager> goalsManagerProvider;

  public SetHeightUseCase_Factory(Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.goalsManagerProvider = goalsManagerProvider;
  }

  @Override
  public SetHeightUseCase get() {
    // Every call returns a new SetHeightUseCase.
    return newInstance(settingsManagerProvider.get(), goalsManagerProvider.get());
  }

  public static SetHeightUseCase_Factory create(Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider) {
    return new SetHeightUseCase_Factory(settingsManagerProvider, goalsManagerProvider);
  }

  public static SetHeightUseCase newInstance(SettingsManager settingsManager,
      GoalsManager goalsManager) {
    return new SetHeightUseCase(settingsManager, goalsManager);
  }
}
