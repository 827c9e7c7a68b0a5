/*
 * Supplies AmplifyChangeCognitoUpdateDateUseCase objects as a Dagger Factory. The constructor
 * stores an AuthorizationManager provider, and each get() call pulls a manager from it and builds
 * a fresh use case through newInstance.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyChangeCognitoUpdateDateUseCase_Factory implements Factory<AmplifyChangeCognitoUpdateDateUseCase> {
  private final Provider<AuthorizationManager> authManagerProvider;

  public AmplifyChangeCognitoUpdateDateUseCase_Factory(
      Provider<AuthorizationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AmplifyChangeCognitoUpdateDateUseCase get() {
    // The provider is read here rather than at construction, so a null provider only fails, with a
    // NullPointerException, on the first get().
    return newInstance(authManagerProvider.get());
  }

  public static AmplifyChangeCognitoUpdateDateUseCase_Factory create(
      Provider<AuthorizationManager> authManagerProvider) {
    return new AmplifyChangeCognitoUpdateDateUseCase_Factory(authManagerProvider);
  }

  public static AmplifyChangeCognitoUpdateDateUseCase newInstance(
      AuthorizationManager authManager) {
    return new AmplifyChangeCognitoUpdateDateUseCase(authManager);
  }
}
