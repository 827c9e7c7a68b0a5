/*
 * Builds AmplifyResendConfirmationEmailUseCase objects for Dagger, giving each one the
 * AuthorizationManager that its provider supplies when get is called.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyResendConfirmationEmailUseCase_Factory implements Factory<AmplifyResendConfirmationEmailUseCase> {
  /**
   * Resolved lazily: nothing is taken from this provider until get runs, so building the factory
   * never creates an AuthorizationManager.
   */
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public AmplifyResendConfirmationEmailUseCase_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public AmplifyResendConfirmationEmailUseCase get() {
    // The provider is asked again on every call, and each call returns a new use case.
    return newInstance(authorizationManagerProvider.get());
  }

  public static AmplifyResendConfirmationEmailUseCase_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new AmplifyResendConfirmationEmailUseCase_Factory(authorizationManagerProvider);
  }

  public static AmplifyResendConfirmationEmailUseCase newInstance(
      AuthorizationManager authorizationManager) {
    // Lets code that already holds an AuthorizationManager build the use case directly, with no
    // provider.
    return new AmplifyResendConfirmationEmailUseCase(authorizationManager);
  }
}
