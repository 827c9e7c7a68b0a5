/*
 * Creates GetShowSampleDataUseCase objects; get() resolves a ProfileManager and forwards it to
 * newInstance, which only invokes the constructor.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShowSampleDataUseCase_Factory implements Factory<GetShowSampleDataUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public GetShowSampleDataUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public GetShowSampleDataUseCase get() {
    // Nothing is cached between calls, and a null provider only fails here, with a
    // NullPointerException.
    return newInstance(profileManagerProvider.get());
  }

  public static GetShowSampleDataUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new GetShowSampleDataUseCase_Factory(profileManagerProvider);
  }

  public static GetShowSampleDataUseCase newInstance(ProfileManager profileManager) {
    return new GetShowSampleDataUseCase(profileManager);
  }
}
