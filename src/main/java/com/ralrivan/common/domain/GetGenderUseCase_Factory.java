/*
 * Dagger factory that creates a GetGenderUseCase around a ProfileManager taken from its provider.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGenderUseCase_Factory implements Factory<GetGenderUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public GetGenderUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public GetGenderUseCase get() {
    // The manager is resolved on each call, and each call yields its own use case instance.
    return newInstance(profileManagerProvider.get());
  }

  public static GetGenderUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new GetGenderUseCase_Factory(profileManagerProvider);
  }

  public static GetGenderUseCase newInstance(ProfileManager profileManager) {
    return new GetGenderUseCase(profileManager);
  }
}
