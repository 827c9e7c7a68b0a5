/*
 * Supplies SignAgreementsForAppUseCase objects to the injector, each built from the ProfileManager
 * that its stored provider returns at the moment get is called. create builds a new factory around
 * a provider, and newInstance constructs the use case from a ProfileManager that has already been
 * obtained.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignAgreementsForAppUseCase_Factory implements Factory<SignAgreementsForAppUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public SignAgreementsForAppUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public SignAgreementsForAppUseCase get() {
    return newInstance(profileManagerProvider.get());
  }

  public static SignAgreementsForAppUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new SignAgreementsForAppUseCase_Factory(profileManagerProvider);
  }

  public static SignAgreementsForAppUseCase newInstance(ProfileManager profileManager) {
    return new SignAgreementsForAppUseCase(profileManager);
  }
}
