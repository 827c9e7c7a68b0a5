/*
 * Dagger members injector for ProfileManager. It fills the repository and storage fields from
 * their providers when injectMembers runs. The fields are assigned directly, so they must stay
 * visible inside this package.
 */
package com.ralrivan.common.managers;

import com.ralrivan.common.persistance.db.Repository;
import com.ralrivan.common.persistance.prefs.IStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileManager_MembersInjector implements MembersInjector<ProfileManager> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<IStorage> storageProvider;

  public ProfileManager_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<IStorage> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<ProfileManager> create(Provider<Repository> repositoryProvider,
      Provider<IStorage> storageProvider) {
    return new ProfileManager_MembersInjector(repositoryProvider, storageProvider);
  }

  @Override
  public void injectMembers(ProfileManager instance) {
    // repository is injected before storage. Each call asks both providers again, so binding scope
    // decides whether instances are shared.
    injectRepository(instance, repositoryProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  /**
   * Static setter that skips the provider, for callers that already hold a Repository.
   */
  public static void injectRepository(ProfileManager instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectStorage(ProfileManager instance, IStorage storage) {
    instance.storage = storage;
  }
}
