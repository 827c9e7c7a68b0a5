/*
 * Creates AmplifyCreateProfileUseCase objects for dependency injection: a ProfileManager provider
 * is stored once and read on each get(), and its result goes straight into the use case
 * constructor via newInstance.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyCreateProfileUseCase_Factory implements Factory<AmplifyCreateProfileUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifyCreateProfileUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifyCreateProfileUseCase get() {
    // A fresh use case is built per call, and nothing is remembered between calls.
    return newInstance(profileManagerProvider.get());
  }

  public static AmplifyCreateProfileUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifyCreateProfileUseCase_Factory(profileManagerProvider);
  }

  public static AmplifyCreateProfileUseCase newInstance(ProfileManager profileManager) {
    return new AmplifyCreateProfileUseCase(profileManager);
  }
}
