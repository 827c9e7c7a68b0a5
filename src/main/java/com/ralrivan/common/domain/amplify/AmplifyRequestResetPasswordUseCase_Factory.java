/*
 * Provides AmplifyRequestResetPasswordUseCase instances: the factory holds an AuthorizationManager
 * provider, and get() resolves it and passes the manager to newInstance, which invokes the use
 * case constructor.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyRequestResetPasswordUseCase_Factory implements Factory<AmplifyRequestResetPasswordUseCase> {
  private final Provider<AuthorizationManager> authManagerProvider;

  public AmplifyRequestResetPasswordUseCase_Factory(
      Provider<AuthorizationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AmplifyRequestResetPasswordUseCase get() {
    return newInstance(authManagerProvider.get());
  }

  public static AmplifyRequestResetPasswordUseCase_Factory create(
      Provider<AuthorizationManager> authManagerProvider) {
    return new AmplifyRequestResetPasswordUseCase_Factory(authManagerProvider);
  }

  /**
   * Code that already holds an AuthorizationManager can create the use case here without going
   * through a provider or this factory.
   */
  public static AmplifyRequestResetPasswordUseCase newInstance(
      AuthorizationManager authManager) {
    return new AmplifyRequestResetPasswordUseCase(authManager);
  }
}
