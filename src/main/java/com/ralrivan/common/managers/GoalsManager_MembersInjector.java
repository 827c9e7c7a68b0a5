package com.ralrivan.common.managers;

import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.persistance.db.Repository;
import com.ralrivan.common.persistance.prefs.IStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets repository, storage and observeAmplifyProfileUseCase on an existing GoalsManager, in that
 * order, reading each from its own provider every time injectMembers runs. Each field can also be
 * set alone through its static method, which takes the value directly instead of a provider.
 */
public final class GoalsManager_MembersInjector implements MembersInjector<GoalsManager> {
  /**
   * Providers are only read during injectMembers, so creating this injector resolves nothing.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<AmplifyObserveProfileUseCase> observeAmplifyProfileUseCaseProvider;

  public GoalsManager_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<IStorage> storageProvider,
      Provider<AmplifyObserveProfileUseCase> observeAmplifyProfileUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.observeAmplifyProfileUseCaseProvider = observeAmplifyProfileUseCaseProvider;
  }

  public static MembersInjector<GoalsManager> create(Provider<Repository> repositoryProvider,
      Provider<IStorage> storageProvider,
      Provider<AmplifyObserveProfileUseCase> observeAmplifyProfileUseCaseProvider) {
    // Argument order must match the constructor: repository, storage, then the use-case provider.
    return new GoalsManager_MembersInjector(repositoryProvider, storageProvider, observeAmplifyProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(GoalsManager instance) {
    // GoalsManager's fields stay unset until this runs, so its code that reads them has to run
    // after injection.
    injectRepository(instance, repositoryProvider.get());
    injectStorage(instance, storageProvider.get());
    injectObserveAmplifyProfileUseCase(instance, observeAmplifyProfileUseCaseProvider.get());
  }

  public static void injectRepository(GoalsManager instance, Repository repository) {
    // Direct assignment from this class means GoalsManager's repository field must not be private.
    instance.repository = repository;
  }

  public static void injectStorage(GoalsManager instance, IStorage storage) {
    instance.storage = storage;
  }

  public static void injectObserveAmplifyProfileUseCase(GoalsManager instance,
      AmplifyObserveProfileUseCase observeAmplifyProfileUseCase) {
    // Overwrites any earlier use case with no null check.
    instance.observeAmplifyProfileUseCase = observeAmplifyProfileUseCase;
  }
}
