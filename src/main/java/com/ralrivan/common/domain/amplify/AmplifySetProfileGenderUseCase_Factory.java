/*
 * Supplies AmplifySetProfileGenderUseCase instances, each built around the ProfileManager obtained
 * from the stored provider at the moment of the request.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifySetProfileGenderUseCase_Factory implements Factory<AmplifySetProfileGenderUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifySetProfileGenderUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifySetProfileGenderUseCase get() {
    // Never caches: repeated calls construct new use cases, and the ProfileManager they receive is
    // whatever the provider returns each time.
    return newInstance(profileManagerProvider.get());
  }

  public static AmplifySetProfileGenderUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    // Only wraps the provider; no dependency is resolved here.
    return new AmplifySetProfileGenderUseCase_Factory(profileManagerProvider);
  }

  public static AmplifySetProfileGenderUseCase newInstance(ProfileManager profileManager) {
    return new AmplifySetProfileGenderUseCase(profileManager);
  }
}
