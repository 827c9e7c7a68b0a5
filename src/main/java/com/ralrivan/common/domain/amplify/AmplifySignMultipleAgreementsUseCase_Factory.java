/*
 * Hands out AmplifySignMultipleAgreementsUseCase objects, each constructed with the ProfileManager
 * that the stored provider yields at request time.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifySignMultipleAgreementsUseCase_Factory implements Factory<AmplifySignMultipleAgreementsUseCase> {
  /**
   * Kept as a provider, not a resolved value, so the ProfileManager is looked up again for each
   * use case.
   */
  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifySignMultipleAgreementsUseCase_Factory(
      Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifySignMultipleAgreementsUseCase get() {
    // A new use case per call; sharing of the ProfileManager between them is decided by the
    // provider, not here.
    return newInstance(profileManagerProvider.get());
  }

  public static AmplifySignMultipleAgreementsUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifySignMultipleAgreementsUseCase_Factory(profileManagerProvider);
  }

  public static AmplifySignMultipleAgreementsUseCase newInstance(ProfileManager profileManager) {
    // Direct construction path for callers that already have a ProfileManager.
    return new AmplifySignMultipleAgreementsUseCase(profileManager);
  }
}
