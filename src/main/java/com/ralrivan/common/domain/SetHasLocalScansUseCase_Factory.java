/*
 * Creates SetHasLocalScansUseCase objects for the injector from a single ProfileManager provider,
 * which is stored at construction and read only inside get. newInstance takes an already resolved
 * ProfileManager instead.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetHasLocalScansUseCase_Factory implements Factory<SetHasLocalScansUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public SetHasLocalScansUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public SetHasLocalScansUseCase get() {
    // Each call builds a fresh use case, and only the ProfileManager may be shared, depending on
    // how its provider is bound.
    return newInstance(profileManagerProvider.get());
  }

  public static SetHasLocalScansUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new SetHasLocalScansUseCase_Factory(profileManagerProvider);
  }

  public static SetHasLocalScansUseCase newInstance(ProfileManager profileManager) {
    return new SetHasLocalScansUseCase(profileManager);
  }
}
