/*
 * Sets the AuthorizationManager of any BaseAuthorizedActivityViewModel after it has been created.
 * The subclasses' injectors and the components call injectAuthorizationManager first, so the
 * base-class field is filled before the subclass fields.
 */
package com.ralrivan.common.ui;

import com.ralrivan.common.managers.AuthorizationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseAuthorizedActivityViewModel_MembersInjector implements MembersInjector<BaseAuthorizedActivityViewModel> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public BaseAuthorizedActivityViewModel_MembersInjector(Provider<AuthorizationManager> authorizationManagerProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  public static MembersInjector<BaseAuthorizedActivityViewModel> create(Provider<AuthorizationManager> authorizationManagerProvider) {
    return new BaseAuthorizedActivityViewModel_MembersInjector(authorizationManagerProvider);
  }

  @Override
  public void injectMembers(BaseAuthorizedActivityViewModel instance) {
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
  }

  public static void injectAuthorizationManager(BaseAuthorizedActivityViewModel instance, AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }
}
