/*
 * Dagger members injector for Share3didManager. It assigns the package-visible repository field
 * from a Repository provider whenever injectMembers runs.
 */
package com.ralrivan.common.managers;

import com.ralrivan.common.persistance.db.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Share3didManager_MembersInjector implements MembersInjector<Share3didManager> {
  private final Provider<Repository> repositoryProvider;

  public Share3didManager_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<Share3didManager> create(
      Provider<Repository> repositoryProvider) {
    return new Share3didManager_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(Share3didManager instance) {
    // A single provider call per injection. The create factory and the constructor only store the
    // provider and never call it.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(Share3didManager instance, Repository repository) {
    instance.repository = repository;
  }
}
