/*
 * Supplies SetDisplayAveragesUseCase objects through Dagger's Factory interface from a Provider of
 * SettingsManager read only inside get.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDisplayAveragesUseCase_Factory implements Factory<SetDisplayAveragesUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public SetDisplayAveragesUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public SetDisplayAveragesUseCase get() {
    // Each call resolves a manager from the provider and wraps it in a new use case; the factory
    // keeps nothing between calls.
    return newInstance(settingsManagerProvider.get());
  }

  public static SetDisplayAveragesUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new SetDisplayAveragesUseCase_Factory(settingsManagerProvider);
  }

  /**
   * Direct path for callers that already hold a SettingsManager; get uses it too.
   */
  public static SetDisplayAveragesUseCase newInstance(SettingsManager settingsManager) {
    return new SetDisplayAveragesUseCase(settingsManager);
  }
}
