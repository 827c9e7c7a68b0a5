/*
 * Dagger factory that supplies a GetChartRangeUseCase built on a SettingsManager from the stored
 * provider.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChartRangeUseCase_Factory implements Factory<GetChartRangeUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public GetChartRangeUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public GetChartRangeUseCase get() {
    // Each call returns a new use case and pulls the settings manager from the provider again.
    return newInstance(settingsManagerProvider.get());
  }

  public static GetChartRangeUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new GetChartRangeUseCase_Factory(settingsManagerProvider);
  }

  public static GetChartRangeUseCase newInstance(SettingsManager settingsManager) {
    return new GetChartRangeUseCase(settingsManager);
  }
}
