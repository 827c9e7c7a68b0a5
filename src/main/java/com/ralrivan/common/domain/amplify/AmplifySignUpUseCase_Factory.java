/*
 * Makes AmplifySignUpUseCase objects, injecting into each the AuthorizationManager returned by the
 * held provider.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifySignUpUseCase_Factory implements Factory<AmplifySignUpUseCase> {
  private final Provider<AuthorizationManager> authManagerProvider;

  public AmplifySignUpUseCase_Factory(Provider<AuthorizationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AmplifySignUpUseCase get() {
    // Resolves the manager and builds a new use case on every call; nothing is cached in the
    // factory.
    return newInstance(authManagerProvider.get());
  }

  public static AmplifySignUpUseCase_Factory create(
      Provider<AuthorizationManager> authManagerProvider) {
    // Builds a fresh factory around the provider without resolving it.
    return new AmplifySignUpUseCase_Factory(authManagerProvider);
  }

  public static AmplifySignUpUseCase newInstance(AuthorizationManager authManager) {
    // Usable without Dagger when an AuthorizationManager is already at hand.
    return new AmplifySignUpUseCase(authManager);
  }
}
