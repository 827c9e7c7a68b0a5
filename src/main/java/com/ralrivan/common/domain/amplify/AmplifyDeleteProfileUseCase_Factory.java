/*
 * Produces AmplifyDeleteProfileUseCase instances by resolving a stored ProfileManager provider on
 * each get() and passing the manager to newInstance, which calls the constructor.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyDeleteProfileUseCase_Factory implements Factory<AmplifyDeleteProfileUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifyDeleteProfileUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifyDeleteProfileUseCase get() {
    return newInstance(profileManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can get a factory from a provider without
   * calling the constructor themselves.
   */
  public static AmplifyDeleteProfileUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifyDeleteProfileUseCase_Factory(profileManagerProvider);
  }

  public static AmplifyDeleteProfileUseCase newInstance(ProfileManager profileManager) {
    return new AmplifyDeleteProfileUseCase(profileManager);
  }
}
