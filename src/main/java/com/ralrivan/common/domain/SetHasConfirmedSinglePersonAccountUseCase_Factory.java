/*
 * Supplies SetHasConfirmedSinglePersonAccountUseCase objects to the injector by holding a
 * settings-manager provider and a goals-manager provider and combining their values on each get
 * call. The constructor and create only store the providers, and newInstance builds the use case
 * directly from values the caller already holds, settings manager first and goals manager second.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;
import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetHasConfirmedSinglePersonAccountUseCase_Factory implements Factory<SetHasConfirmedSinglePersonAccountUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GoalsManager> goalsManagerProvider;

  public SetHasConfirmedSinglePersonAccountUseCase_Factory(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.goalsManagerProvider = goalsManagerProvider;
  }

  @Override
  public SetHasConfirmedSinglePersonAccountUseCase get() {
    // A new use case is returned on every call, and the two providers are read in
    // settings-then-goals order to match the constructor's parameters.
    return newInstance(settingsManagerProvider.get(), goalsManagerProvider.get());
  }

  public static SetHasConfirmedSinglePersonAccountUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider) {
    return new SetHasConfirmedSinglePersonAccountUseCase_Factory(settingsManagerProvider, goalsManagerProvider);
  }

  public static SetHasConfirmedSinglePersonAccountUseCase newInstance(
      SettingsManager settingsManager, GoalsManager goalsManager) {
    return new SetHasConfirmedSinglePersonAccountUseCase(settingsManager, goalsManager);
  }
}
