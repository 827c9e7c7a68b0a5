/*
 * Creates GetHasConfirmedSinglePersonAccountUseCase objects; get() asks the SettingsManager
 * provider for a manager and hands it to newInstance, so the factory and the static path build
 * identical objects.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHasConfirmedSinglePersonAccountUseCase_Factory implements Factory<GetHasConfirmedSinglePersonAccountUseCase> {
  /**
   * The provider, not a manager, is kept so that resolving the SettingsManager waits until a use
   * case is actually requested.
   */
  private final Provider<SettingsManager> settingsManagerProvider;

  public GetHasConfirmedSinglePersonAccountUseCase_Factory(
      Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public GetHasConfirmedSinglePersonAccountUseCase get() {
    // A fresh use case per call; whether the manager itself is shared depends only on what the
    // provider returns.
    return newInstance(settingsManagerProvider.get());
  }

  public static GetHasConfirmedSinglePersonAccountUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new GetHasConfirmedSinglePersonAccountUseCase_Factory(settingsManagerProvider);
  }

  public static GetHasConfirmedSinglePersonAccountUseCase newInstance(
      SettingsManager settingsManager) {
    return new GetHasConfirmedSinglePersonAccountUseCase(settingsManager);
  }
}
