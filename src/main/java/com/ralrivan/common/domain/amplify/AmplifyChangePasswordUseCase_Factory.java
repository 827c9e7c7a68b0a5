/*
 * Builds AmplifyChangePasswordUseCase objects for Dagger: get() resolves the stored
 * AuthorizationManager provider and hands the result to newInstance, which calls the use case
 * constructor directly.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyChangePasswordUseCase_Factory implements Factory<AmplifyChangePasswordUseCase> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public AmplifyChangePasswordUseCase_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public AmplifyChangePasswordUseCase get() {
    // Every call constructs a new use case, so keeping one shared instance is up to whoever holds
    // the result.
    return newInstance(authorizationManagerProvider.get());
  }

  public static AmplifyChangePasswordUseCase_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new AmplifyChangePasswordUseCase_Factory(authorizationManagerProvider);
  }

  /**
   * newInstance skips the provider entirely, so code that already holds a manager can build the
   * use case by hand.
   */
  public static AmplifyChangePasswordUseCase newInstance(
      AuthorizationManager authorizationManager) {
    return new AmplifyChangePasswordUseCase(authorizationManager);
  }
}
