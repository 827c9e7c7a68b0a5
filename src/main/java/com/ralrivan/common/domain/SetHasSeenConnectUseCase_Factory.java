/*
 * Produces SetHasSeenConnectUseCase objects for the injector from a settings-manager provider and
 * a goals-manager provider. The providers are kept until get is called. At that point each is read
 * once, and both results go to newInstance, which passes them unchanged to the use case
 * constructor. create is a static alias for the constructor.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;
import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetHasSeenConnectUseCase_Factory implements Factory<SetHasSeenConnectUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GoalsManager> goalsManagerProvider;

  public SetHasSeenConnectUseCase_Factory(Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.goalsManagerProvider = goalsManagerProvider;
  }

  @Override
  public SetHasSeenConnectUseCase get() {
    // The settings manager goes first and the goals manager second, matching the order of
    // newInstance's parameters.
    return newInstance(settingsManagerProvider.get(), goalsManagerProvider.get());
  }

  public static SetHasSeenConnectUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider) {
    return new SetHasSeenConnectUseCase_Factory(settingsManagerProvider, goalsManagerProvider);
  }

  public static SetHasSeenConnectUseCase newInstance(SettingsManager settingsManager,
      GoalsManager goalsManager) {
    return new SetHasSeenConnectUseCase(settingsManager, goalsManager);
  }
}
