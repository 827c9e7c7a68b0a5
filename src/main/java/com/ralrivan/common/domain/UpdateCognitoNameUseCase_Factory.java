/*
 * Builds UpdateCognitoNameUseCase objects for the injector by reading a ProfileManager from the
 * stored provider on each get call and passing it to newInstance. create stores a provider in a
 * new factory, and newInstance constructs the use case from a ProfileManager already in hand.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCognitoNameUseCase_Factory implements Factory<UpdateCognitoNameUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public UpdateCognitoNameUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public UpdateCognitoNameUseCase get() {
    return newInstance(profileManagerProvider.get());
  }

  public static UpdateCognitoNameUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new UpdateCognitoNameUseCase_Factory(profileManagerProvider);
  }

  public static UpdateCognitoNameUseCase newInstance(ProfileManager profileManager) {
    return new UpdateCognitoNameUseCase(profileManager);
  }
}
