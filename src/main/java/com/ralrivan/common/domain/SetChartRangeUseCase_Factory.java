/*
 * Supplies SetChartRangeUseCase objects through Dagger's Factory interface, holding a Provider of
 * SettingsManager.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetChartRangeUseCase_Factory implements Factory<SetChartRangeUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public SetChartRangeUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public SetChartRangeUseCase get() {
    // The SettingsManager is fetched per call, not at construction, and every call returns a new
    // use case wrapping it.
    return newInstance(settingsManagerProvider.get());
  }

  public static SetChartRangeUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new SetChartRangeUseCase_Factory(settingsManagerProvider);
  }

  /**
   * Single construction path that get also relies on.
   */
  public static SetChartRangeUseCase newInstance(SettingsManager settingsManager) {
    return new SetChartRangeUseCase(settingsManager);
  }
}
