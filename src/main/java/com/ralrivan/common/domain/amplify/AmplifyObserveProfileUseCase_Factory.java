/*
 * Dagger Factory that builds AmplifyObserveProfileUseCase objects from a ProfileManager provider.
 * The provider is stored at construction and resolved each time get() is called, before
 * newInstance runs the constructor.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyObserveProfileUseCase_Factory implements Factory<AmplifyObserveProfileUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifyObserveProfileUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifyObserveProfileUseCase get() {
    // A new use case comes back on every call, and the factory keeps no reference to earlier ones.
    return newInstance(profileManagerProvider.get());
  }

  public static AmplifyObserveProfileUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifyObserveProfileUseCase_Factory(profileManagerProvider);
  }

  public static AmplifyObserveProfileUseCase newInstance(ProfileManager profileManager) {
    return new AmplifyObserveProfileUseCase(profileManager);
  }
}
