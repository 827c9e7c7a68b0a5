/*
 * Supplies ObserveDisplayAveragesUseCase objects through Dagger's Factory interface, keeping a
 * Provider of SettingsManager for later use.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveDisplayAveragesUseCase_Factory implements Factory<ObserveDisplayAveragesUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public ObserveDisplayAveragesUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public ObserveDisplayAveragesUseCase get() {
    // The SettingsManager is requested on each call, not at construction, and a new use case is
    // returned every time.
    return newInstance(settingsManagerProvider.get());
  }

  public static ObserveDisplayAveragesUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new ObserveDisplayAveragesUseCase_Factory(settingsManagerProvider);
  }

  /**
   * Single construction path used by get and by callers that already hold a SettingsManager.
   */
  public static ObserveDisplayAveragesUseCase newInstance(SettingsManager settingsManager) {
    return new ObserveDisplayAveragesUseCase(settingsManager);
  }
}
