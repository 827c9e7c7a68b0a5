/*
 * Supplies ObserveIsMetricUseCase objects through Dagger's Factory interface, holding a Provider
 * of SettingsManager until get is called.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveIsMetricUseCase_Factory implements Factory<ObserveIsMetricUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public ObserveIsMetricUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public ObserveIsMetricUseCase get() {
    // Looks up a SettingsManager per call and returns a new use case around it; nothing is cached
    // here.
    return newInstance(settingsManagerProvider.get());
  }

  public static ObserveIsMetricUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new ObserveIsMetricUseCase_Factory(settingsManagerProvider);
  }

  /**
   * Construction path used by get and by callers that already have a SettingsManager.
   */
  public static ObserveIsMetricUseCase newInstance(SettingsManager settingsManager) {
    return new ObserveIsMetricUseCase(settingsManager);
  }
}
