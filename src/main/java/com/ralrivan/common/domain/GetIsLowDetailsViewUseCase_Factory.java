/*
 * Creates GetIsLowDetailsViewUseCase objects by resolving a SettingsManager in get() and
 * forwarding it to newInstance, which simply calls the constructor.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIsLowDetailsViewUseCase_Factory implements Factory<GetIsLowDetailsViewUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public GetIsLowDetailsViewUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public GetIsLowDetailsViewUseCase get() {
    // The provider is asked at call time, not in the constructor, so a null provider fails here
    // with a NullPointerException.
    return newInstance(settingsManagerProvider.get());
  }

  public static GetIsLowDetailsViewUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new GetIsLowDetailsViewUseCase_Factory(settingsManagerProvider);
  }

  public static GetIsLowDetailsViewUseCase newInstance(SettingsManager settingsManager) {
    return new GetIsLowDetailsViewUseCase(settingsManager);
  }
}
