/*
 * Builds GetHasSeenConnectUseCase objects: get() resolves a SettingsManager and delegates to
 * newInstance, which callers holding a manager can also use directly without any provider.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHasSeenConnectUseCase_Factory implements Factory<GetHasSeenConnectUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public GetHasSeenConnectUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public GetHasSeenConnectUseCase get() {
    // Nothing is cached in the factory; every call constructs another use case around the
    // currently provided manager.
    return newInstance(settingsManagerProvider.get());
  }

  public static GetHasSeenConnectUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new GetHasSeenConnectUseCase_Factory(settingsManagerProvider);
  }

  public static GetHasSeenConnectUseCase newInstance(SettingsManager settingsManager) {
    return new GetHasSeenConnectUseCase(settingsManager);
  }
}
