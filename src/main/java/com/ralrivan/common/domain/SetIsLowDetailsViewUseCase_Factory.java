/*
 * Supplies SetIsLowDetailsViewUseCase objects to the injector, each built from the SettingsManager
 * that the stored provider returns when get is called. create stores the provider in a new
 * factory, and newInstance builds the use case from an existing SettingsManager.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetIsLowDetailsViewUseCase_Factory implements Factory<SetIsLowDetailsViewUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public SetIsLowDetailsViewUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public SetIsLowDetailsViewUseCase get() {
    // The provider is read on every call rather than once at construction.
    return newInstance(settingsManagerProvider.get());
  }

  public static SetIsLowDetailsViewUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new SetIsLowDetailsViewUseCase_Factory(settingsManagerProvider);
  }

  public static SetIsLowDetailsViewUseCase newInstance(SettingsManager settingsManager) {
    return new SetIsLowDetailsViewUseCase(settingsManager);
  }
}
