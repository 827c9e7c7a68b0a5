/*
 * Supplies SetNeedToShowTutorialUseCase objects to the injector from one ProfileManager provider,
 * which the constructor stores and each get call reads. newInstance is the provider-free path that
 * builds the use case from a ProfileManager the caller already has.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNeedToShowTutorialUseCase_Factory implements Factory<SetNeedToShowTutorialUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public SetNeedToShowTutorialUseCase_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public SetNeedToShowTutorialUseCase get() {
    return newInstance(profileManagerProvider.get());
  }

  public static SetNeedToShowTutorialUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new SetNeedToShowTutorialUseCase_Factory(profileManagerProvider);
  }

  public static SetNeedToShowTutorialUseCase newInstance(ProfileManager profileManager) {
    return new SetNeedToShowTutorialUseCase(profileManager);
  }
}
