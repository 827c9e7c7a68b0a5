/*
 * Produces GetHasLocalScansUseCase objects by resolving a ProfileManager from its provider in
 * get() and passing it to newInstance, which wraps the constructor.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHasLocalScansUseCase_Factory implements Factory<GetHasLocalScansUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public GetHasLocalScansUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public GetHasLocalScansUseCase get() {
    // The provider is queried on every call, so each returned use case is new and receives
    // whatever manager the provider gives at that time.
    return newInstance(profileManagerProvider.get());
  }

  public static GetHasLocalScansUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new GetHasLocalScansUseCase_Factory(profileManagerProvider);
  }

  public static GetHasLocalScansUseCase newInstance(ProfileManager profileManager) {
    return new GetHasLocalScansUseCase(profileManager);
  }
}
