/*
 * Supplies IsTermsAcceptedUseCase objects through Dagger's Factory interface, keeping a Provider
 * of ProfileManager that is read only when get runs.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsTermsAcceptedUseCase_Factory implements Factory<IsTermsAcceptedUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public IsTermsAcceptedUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public IsTermsAcceptedUseCase get() {
    // Each call yields a new use case; the ProfileManager comes from the provider at that moment,
    // not at factory construction.
    return newInstance(profileManagerProvider.get());
  }

  public static IsTermsAcceptedUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new IsTermsAcceptedUseCase_Factory(profileManagerProvider);
  }

  public static IsTermsAcceptedUseCase newInstance(ProfileManager profileManager) {
    return new IsTermsAcceptedUseCase(profileManager);
  }
}
