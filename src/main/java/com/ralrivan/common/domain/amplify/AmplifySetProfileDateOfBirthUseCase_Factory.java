/*
 * Creates AmplifySetProfileDateOfBirthUseCase objects on demand, drawing the ProfileManager from a
 * provider that the factory keeps.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifySetProfileDateOfBirthUseCase_Factory implements Factory<AmplifySetProfileDateOfBirthUseCase> {
  /**
   * Only read inside get, so a ProfileManager is resolved per request and not when the factory is
   * built.
   */
  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifySetProfileDateOfBirthUseCase_Factory(
      Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifySetProfileDateOfBirthUseCase get() {
    // Each call yields a separate use case; whether those share a ProfileManager depends on the
    // provider's scope.
    return newInstance(profileManagerProvider.get());
  }

  public static AmplifySetProfileDateOfBirthUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifySetProfileDateOfBirthUseCase_Factory(profileManagerProvider);
  }

  public static AmplifySetProfileDateOfBirthUseCase newInstance(ProfileManager profileManager) {
    // Skips the provider entirely; the caller supplies the ProfileManager.
    return new AmplifySetProfileDateOfBirthUseCase(profileManager);
  }
}
