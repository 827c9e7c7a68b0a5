/*
 * Fills the storage and repository fields of an already constructed AuthorizationManager, taking
 * one value from each stored provider per injectMembers call. The static inject methods let each
 * field be set on its own, without the providers.
 */
package com.ralrivan.common.managers;

import com.ralrivan.common.persistance.db.Repository;
import com.ralrivan.common.persistance.prefs.IStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so AuthorizationManager's storage and repository must stay
 * non-private and the two classes must share a package.
 */
public final class AuthorizationManager_MembersInjector implements MembersInjector<AuthorizationManager> {
  private final Provider<IStorage> storageProvider;

  private final Provider<Repository> repositoryProvider;

  public AuthorizationManager_MembersInjector(Provider<IStorage> storageProvider,
      Provider<Repository> repositoryProvider) {
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AuthorizationManager> create(Provider<IStorage> storageProvider,
      Provider<Repository> repositoryProvider) {
    return new AuthorizationManager_MembersInjector(storageProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AuthorizationManager instance) {
    // Storage is set before repository; each provider is asked once per call, so injecting twice
    // may replace both values.
    injectStorage(instance, storageProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectStorage(AuthorizationManager instance, IStorage storage) {
    // Plain assignment: any earlier value is overwritten and nothing checks for null.
    instance.storage = storage;
  }

  public static void injectRepository(AuthorizationManager instance, Repository repository) {
    instance.repository = repository;
  }
}
