/*
 * Produces GetIsMetricUseCase objects: get() resolves a SettingsManager from its provider and
 * passes it to newInstance for construction.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIsMetricUseCase_Factory implements Factory<GetIsMetricUseCase> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public GetIsMetricUseCase_Factory(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public GetIsMetricUseCase get() {
    // Every invocation builds a distinct use case around the manager the provider returns at that
    // moment.
    return newInstance(settingsManagerProvider.get());
  }

  public static GetIsMetricUseCase_Factory create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new GetIsMetricUseCase_Factory(settingsManagerProvider);
  }

  public static GetIsMetricUseCase newInstance(SettingsManager settingsManager) {
    return new GetIsMetricUseCase(settingsManager);
  }
}
