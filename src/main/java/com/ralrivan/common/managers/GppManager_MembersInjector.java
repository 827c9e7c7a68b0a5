/*
 * Injects repository and amplifyObserveProfileUseCase into an existing GppManager, pulling a fresh
 * value from each provider whenever injectMembers runs. The static setters let either field be
 * assigned alone from a value the caller already has.
 */
package com.ralrivan.common.managers;

import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.persistance.db.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fields are set by plain assignment, so GppManager must expose them at package level.
 */
public final class GppManager_MembersInjector implements MembersInjector<GppManager> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  public GppManager_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
  }

  public static MembersInjector<GppManager> create(Provider<Repository> repositoryProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider) {
    // Only stores the providers; resolution waits for injectMembers.
    return new GppManager_MembersInjector(repositoryProvider, amplifyObserveProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(GppManager instance) {
    // Repository first, then the use case; each provider is asked once per call, and GppManager
    // code that uses these fields must run afterwards.
    injectRepository(instance, repositoryProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
  }

  public static void injectRepository(GppManager instance, Repository repository) {
    // Replaces any previous value without a null check.
    instance.repository = repository;
  }

  public static void injectAmplifyObserveProfileUseCase(GppManager instance,
      AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    // A second injectMembers call would swap in whatever the provider returns then.
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }
}
