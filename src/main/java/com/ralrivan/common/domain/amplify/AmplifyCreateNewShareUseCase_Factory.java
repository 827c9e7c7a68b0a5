/*
 * Dagger Factory that turns a ProfileManager provider into new AmplifyCreateNewShareUseCase
 * objects, resolving the provider lazily inside get() and constructing through newInstance.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyCreateNewShareUseCase_Factory implements Factory<AmplifyCreateNewShareUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifyCreateNewShareUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifyCreateNewShareUseCase get() {
    return newInstance(profileManagerProvider.get());
  }

  public static AmplifyCreateNewShareUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifyCreateNewShareUseCase_Factory(profileManagerProvider);
  }

  /**
   * Needs no provider, so a use case can be built directly from an existing ProfileManager, for
   * instance in a test.
   */
  public static AmplifyCreateNewShareUseCase newInstance(ProfileManager profileManager) {
    return new AmplifyCreateNewShareUseCase(profileManager);
  }
}
