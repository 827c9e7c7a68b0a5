/*
 * Produces AmplifySetProfileNameUseCase objects, each receiving a ProfileManager pulled from the
 * held provider only when one is requested.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifySetProfileNameUseCase_Factory implements Factory<AmplifySetProfileNameUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifySetProfileNameUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifySetProfileNameUseCase get() {
    // Delegates to newInstance, so both paths construct the use case the same way; a new object
    // comes back on every call.
    return newInstance(profileManagerProvider.get());
  }

  public static AmplifySetProfileNameUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    // Stores the provider only; resolving waits for get.
    return new AmplifySetProfileNameUseCase_Factory(profileManagerProvider);
  }

  public static AmplifySetProfileNameUseCase newInstance(ProfileManager profileManager) {
    return new AmplifySetProfileNameUseCase(profileManager);
  }
}
