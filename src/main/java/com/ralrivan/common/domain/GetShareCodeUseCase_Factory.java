/*
 * Builds GetShareCodeUseCase objects by taking a ProfileManager from its provider in get() and
 * handing it to the static newInstance.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShareCodeUseCase_Factory implements Factory<GetShareCodeUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public GetShareCodeUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public GetShareCodeUseCase get() {
    // Each call creates another use case around the manager returned by the provider right then.
    return newInstance(profileManagerProvider.get());
  }

  public static GetShareCodeUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new GetShareCodeUseCase_Factory(profileManagerProvider);
  }

  public static GetShareCodeUseCase newInstance(ProfileManager profileManager) {
    return new GetShareCodeUseCase(profileManager);
  }
}
