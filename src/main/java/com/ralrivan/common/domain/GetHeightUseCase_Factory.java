/*
 * Supplies GetHeightUseCase objects; get() pulls a SettingsManager from the stored provider and
 * passes it to the static newInstance constructor wrapper.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHeightUseCase_Factory implements Factory<GetHeightUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public GetHeightUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public GetHeightUseCase get() {
    // Each call makes a new use case, so holders that need one shared instance must keep the
    // result themselves.
    return newInstance(settingsManagerProvider.get());
  }

  public static GetHeightUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new GetHeightUseCase_Factory(settingsManagerProvider);
  }

  public static GetHeightUseCase newInstance(SettingsManager settingsManager) {
    return new GetHeightUseCase(settingsManager);
  }
}
