/*
 * Supplies GetWeightUpdateDateUseCase objects: get() resolves a SettingsManager from the stored
 * provider and passes it to newInstance for construction.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeightUpdateDateUseCase_Factory implements Factory<GetWeightUpdateDateUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public GetWeightUpdateDateUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public GetWeightUpdateDateUseCase get() {
    // The provider is consulted on every call, so each returned use case is new and uses whatever
    // manager the provider supplies at that moment.
    return newInstance(settingsManagerProvider.get());
  }

  public static GetWeightUpdateDateUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new GetWeightUpdateDateUseCase_Factory(settingsManagerProvider);
  }

  public static GetWeightUpdateDateUseCase newInstance(SettingsManager settingsManager) {
    return new GetWeightUpdateDateUseCase(settingsManager);
  }
}
