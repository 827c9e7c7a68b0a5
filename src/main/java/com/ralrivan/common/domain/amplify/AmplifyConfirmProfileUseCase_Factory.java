/*
 * Supplies AmplifyConfirmProfileUseCase objects: the factory keeps one AuthorizationManager
 * provider, get() asks it for a manager, and newInstance passes that manager to the use case
 * constructor.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyConfirmProfileUseCase_Factory implements Factory<AmplifyConfirmProfileUseCase> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public AmplifyConfirmProfileUseCase_Factory(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public AmplifyConfirmProfileUseCase get() {
    return newInstance(authorizationManagerProvider.get());
  }

  /**
   * The static create and the public constructor are interchangeable; both just store the given
   * provider without checking it for null.
   */
  public static AmplifyConfirmProfileUseCase_Factory create(
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new AmplifyConfirmProfileUseCase_Factory(authorizationManagerProvider);
  }

  public static AmplifyConfirmProfileUseCase newInstance(
      AuthorizationManager authorizationManager) {
    return new AmplifyConfirmProfileUseCase(authorizationManager);
  }
}
