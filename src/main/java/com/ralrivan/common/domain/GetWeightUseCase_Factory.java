/*
 * Supplies GetWeightUseCase objects through Dagger's Factory interface, holding a Provider of
 * SettingsManager from construction onward.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeightUseCase_Factory implements Factory<GetWeightUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public GetWeightUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public GetWeightUseCase get() {
    // Asks the provider for a SettingsManager on every call and builds a new use case with it, so
    // whether managers are shared is up to the provider, not this factory.
    return newInstance(settingsManagerProvider.get());
  }

  public static GetWeightUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new GetWeightUseCase_Factory(settingsManagerProvider);
  }

  public static GetWeightUseCase newInstance(SettingsManager settingsManager) {
    return new GetWeightUseCase(settingsManager);
  }
}
