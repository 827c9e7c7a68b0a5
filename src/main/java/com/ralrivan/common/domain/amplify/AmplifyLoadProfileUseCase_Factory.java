/*
 * Dagger Factory for AmplifyLoadProfileUseCase: get() resolves the stored ProfileManager provider,
 * and newInstance turns the manager into a fresh use case.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyLoadProfileUseCase_Factory implements Factory<AmplifyLoadProfileUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifyLoadProfileUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifyLoadProfileUseCase get() {
    return newInstance(profileManagerProvider.get());
  }

  /**
   * Same effect as the public constructor: the provider is kept unchanged and only read later,
   * when get() is called.
   */
  public static AmplifyLoadProfileUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifyLoadProfileUseCase_Factory(profileManagerProvider);
  }

  public static AmplifyLoadProfileUseCase newInstance(ProfileManager profileManager) {
    return new AmplifyLoadProfileUseCase(profileManager);
  }
}
