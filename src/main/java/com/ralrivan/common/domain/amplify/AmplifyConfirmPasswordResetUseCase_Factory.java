/*
 * Provides AmplifyConfirmPasswordResetUseCase instances to Dagger by holding an
 * AuthorizationManager provider and, on each get(), resolving it and passing the manager to
 * newInstance.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyConfirmPasswordResetUseCase_Factory implements Factory<AmplifyConfirmPasswordResetUseCase> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public AmplifyConfirmPasswordResetUseCase_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public AmplifyConfirmPasswordResetUseCase get() {
    // Nothing is cached here: two get() calls yield two distinct use case objects, though both may
    // hold the same manager if the provider returns the same one.
    return newInstance(authorizationManagerProvider.get());
  }

  public static AmplifyConfirmPasswordResetUseCase_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new AmplifyConfirmPasswordResetUseCase_Factory(authorizationManagerProvider);
  }

  public static AmplifyConfirmPasswordResetUseCase newInstance(
      AuthorizationManager authorizationManager) {
    return new AmplifyConfirmPasswordResetUseCase(authorizationManager);
  }
}
