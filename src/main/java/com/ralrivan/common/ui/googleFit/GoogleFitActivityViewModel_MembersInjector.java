/*
 * Sets the dependencies of a GoogleFitActivityViewModel after it has been created. injectMembers
 * takes an AuthorizationManager and an IStorage from the two providers stored at construction and
 * writes them onto the instance. The authorization manager goes through the shared
 * BaseAuthorizedActivityViewModel injector, so the base-class field is filled before the subclass
 * storage field.
 */
package com.ralrivan.common.ui.googleFit;

import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.persistance.prefs.IStorage;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleFitActivityViewModel_MembersInjector implements MembersInjector<GoogleFitActivityViewModel> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<IStorage> storageProvider;

  public GoogleFitActivityViewModel_MembersInjector(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<IStorage> storageProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<GoogleFitActivityViewModel> create(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<IStorage> storageProvider) {
    return new GoogleFitActivityViewModel_MembersInjector(authorizationManagerProvider, storageProvider);
  }

  @Override
  public void injectMembers(GoogleFitActivityViewModel instance) {
    // Provider.get runs on every injectMembers call, so each view model receives whatever the
    // provider yields at that moment.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectStorage(GoogleFitActivityViewModel instance, IStorage storage) {
    instance.storage = storage;
  }
}
