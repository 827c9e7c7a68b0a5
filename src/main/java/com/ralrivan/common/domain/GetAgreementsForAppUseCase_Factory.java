/*
 * Dagger factory that wraps a ProfileManager from its provider in a fresh
 * GetAgreementsForAppUseCase each time get is called.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAgreementsForAppUseCase_Factory implements Factory<GetAgreementsForAppUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * The constructor only stores the provider. No manager is requested until get runs, so building
   * the factory never creates one.
   */
  public GetAgreementsForAppUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public GetAgreementsForAppUseCase get() {
    return newInstance(profileManagerProvider.get());
  }

  public static GetAgreementsForAppUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new GetAgreementsForAppUseCase_Factory(profileManagerProvider);
  }

  public static GetAgreementsForAppUseCase newInstance(ProfileManager profileManager) {
    return new GetAgreementsForAppUseCase(profileManager);
  }
}
