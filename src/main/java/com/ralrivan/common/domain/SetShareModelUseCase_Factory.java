/*
 * Builds SetShareModelUseCase objects for the injector, reading a ProfileManager from the stored
 * provider each time get runs and passing it to newInstance. create wraps a provider in a new
 * factory, and newInstance constructs the use case directly.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetShareModelUseCase_Factory implements Factory<SetShareModelUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public SetShareModelUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public SetShareModelUseCase get() {
    // Returns a new use case on each call.
    return newInstance(profileManagerProvider.get());
  }

  public static SetShareModelUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new SetShareModelUseCase_Factory(profileManagerProvider);
  }

  public static SetShareModelUseCase newInstance(ProfileManager profileManager) {
    return new SetShareModelUseCase(profileManager);
  }
}
