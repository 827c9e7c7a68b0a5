/*
 * Fills ScannerActivityViewModel: the authorization manager it inherits, then the app.
 */
package com.ralrivan.common.ui.scan;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Besides the app, this injector also fills the inherited authorization manager, through the base
 * view model's injector.
 */
public final class ScannerActivityViewModel_MembersInjector implements MembersInjector<ScannerActivityViewModel> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<CommonApp> appProvider;

  /**
   * Only stores the two providers. Nothing is resolved until injectMembers runs.
   */
  public ScannerActivityViewModel_MembersInjector(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<CommonApp> appProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ScannerActivityViewModel> create(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<CommonApp> appProvider) {
    return new ScannerActivityViewModel_MembersInjector(authorizationManagerProvider, appProvider);
  }

  @Override
  public void injectMembers(ScannerActivityViewModel instance) {
    // DaggerScannerComponent calls these same two setters, in the same order, with values taken
    // from the AppComponent.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * Overwrites the field with no null check. The field is assigned directly, so it must stay
   * visible to this package.
   */
  public static void injectApp(ScannerActivityViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
