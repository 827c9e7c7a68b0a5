/*
 * Supplies AmplifyLoginUseCase instances, which need both an AuthorizationManager and a
 * ProfileManager. The factory stores a provider for each, resolves them when get() runs, and
 * passes the two managers to newInstance in constructor order.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyLoginUseCase_Factory implements Factory<AmplifyLoginUseCase> {
  private final Provider<AuthorizationManager> authManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifyLoginUseCase_Factory(Provider<AuthorizationManager> authManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifyLoginUseCase get() {
    // The authorization manager is resolved before the profile manager, and each call builds a new
    // use case from whatever the providers return at that moment.
    return newInstance(authManagerProvider.get(), profileManagerProvider.get());
  }

  public static AmplifyLoginUseCase_Factory create(
      Provider<AuthorizationManager> authManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifyLoginUseCase_Factory(authManagerProvider, profileManagerProvider);
  }

  public static AmplifyLoginUseCase newInstance(AuthorizationManager authManager,
      ProfileManager profileManager) {
    return new AmplifyLoginUseCase(authManager, profileManager);
  }
}
