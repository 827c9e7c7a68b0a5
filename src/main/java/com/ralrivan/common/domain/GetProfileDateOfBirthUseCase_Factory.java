/*
 * Produces GetProfileDateOfBirthUseCase objects: get() resolves a ProfileManager from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProfileDateOfBirthUseCase_Factory implements Factory<GetProfileDateOfBirthUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public GetProfileDateOfBirthUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public GetProfileDateOfBirthUseCase get() {
    // The manager is looked up per call; no use case is cached, so each call yields a separate
    // object.
    return newInstance(profileManagerProvider.get());
  }

  public static GetProfileDateOfBirthUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new GetProfileDateOfBirthUseCase_Factory(profileManagerProvider);
  }

  public static GetProfileDateOfBirthUseCase newInstance(ProfileManager profileManager) {
    return new GetProfileDateOfBirthUseCase(profileManager);
  }
}
