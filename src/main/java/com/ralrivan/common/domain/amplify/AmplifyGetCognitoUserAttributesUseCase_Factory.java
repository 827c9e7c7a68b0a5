/*
 * Dagger Factory for AmplifyGetCognitoUserAttributesUseCase, which depends only on a
 * ProfileManager: get() resolves the stored provider and newInstance constructs the use case from
 * that manager.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyGetCognitoUserAttributesUseCase_Factory implements Factory<AmplifyGetCognitoUserAttributesUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifyGetCognitoUserAttributesUseCase_Factory(
      Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifyGetCognitoUserAttributesUseCase get() {
    // The manager is fetched from the provider on every call rather than once at construction, so
    // each new use case receives whatever the provider returns at that moment.
    return newInstance(profileManagerProvider.get());
  }

  public static AmplifyGetCognitoUserAttributesUseCase_Factory create(
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifyGetCognitoUserAttributesUseCase_Factory(profileManagerProvider);
  }

  public static AmplifyGetCognitoUserAttributesUseCase newInstance(
      ProfileManager profileManager) {
    return new AmplifyGetCognitoUserAttributesUseCase(profileManager);
  }
}
