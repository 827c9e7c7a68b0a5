/*
 * Dagger factory for GetAgreementsForUserIdUseCase. It injects a ProfileManager obtained from a
 * provider at request time.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAgreementsForUserIdUseCase_Factory implements Factory<GetAgreementsForUserIdUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public GetAgreementsForUserIdUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public GetAgreementsForUserIdUseCase get() {
    return newInstance(profileManagerProvider.get());
  }

  /**
   * This only wraps the provider. No use case exists until get or newInstance is called.
   */
  public static GetAgreementsForUserIdUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new GetAgreementsForUserIdUseCase_Factory(profileManagerProvider);
  }

  /**
   * Direct construction path that skips the provider when a ProfileManager is already at hand.
   */
  public static GetAgreementsForUserIdUseCase newInstance(ProfileManager profileManager) {
    return new GetAgreementsForUserIdUseCase(profileManager);
  }
}
