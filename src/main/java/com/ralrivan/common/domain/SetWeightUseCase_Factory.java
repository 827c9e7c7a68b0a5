/*
 * Creates SetWeightUseCase objects for the injector from a SettingsManager provider and a
 * GoalsManager provider held in final fields. get reads each provider once per call and passes the
 * settings manager, then the goals manager, to newInstance, which constructs the use case. create
 * only wraps the providers in a new factory, so no manager is requested until the first get.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;
import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetWeightUseCase_Factory implements Factory<SetWeightUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GoalsManager> goalsManagerProvider;

  public SetWeightUseCase_Factory(Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.goalsManagerProvider = goalsManagerProvider;
  }

  @Override
  public SetWeightUseCase get() {
    return newInstance(settingsManagerProvider.get(), goalsManagerProvider.get());
  }

  public static SetWeightUseCase_Factory create(Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider) {
    return new SetWeightUseCase_Factory(settingsManagerProvider, goalsManagerProvider);
  }

  public static SetWeightUseCase newInstance(SettingsManager settingsManager,
      GoalsManager goalsManager) {
    return new SetWeightUseCase(settingsManager, goalsManager);
  }
}
