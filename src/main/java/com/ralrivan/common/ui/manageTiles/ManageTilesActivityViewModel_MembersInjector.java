/*
 * Fills the goals manager and tile use case fields of an already built
 * ManageTilesActivityViewModel by direct field assignment.
 */
package com.ralrivan.common.ui.manageTiles;

import com.ralrivan.common.domain.GetAllTypesWithEnabledStatusUseCase;
import com.ralrivan.common.domain.GetLastBodyTypeUseCase;
import com.ralrivan.common.domain.UpdateEnabledToShowTypeUseCase;
import com.ralrivan.common.managers.GoalsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one Provider for each of the four fields declared on ManageTilesActivityViewModel.
 * DaggerManageTilesComponent does not use injectMembers: it sets the inherited authorization
 * manager through BaseAuthorizedActivityViewModel_MembersInjector and calls the static setters
 * here directly.
 */
public final class ManageTilesActivityViewModel_MembersInjector implements MembersInjector<ManageTilesActivityViewModel> {
  private final Provider<GoalsManager> goalsManagerProvider;

  /**
   * Provides a GetLastBodyTypeUseCase, which goes into the field named observeLastBodyTypeUseCase.
   */
  private final Provider<GetLastBodyTypeUseCase> observeLastBodyTypeUseCaseProvider;

  private final Provider<GetAllTypesWithEnabledStatusUseCase> getAllTypesWithEnabledStatusUseCaseProvider;

  private final Provider<UpdateEnabledToShowTypeUseCase> updateEnabledToShowTypeUseCaseProvider;

  /**
   * Only stores the providers. Nothing is resolved and no null provider is caught until
   * injectMembers runs.
   */
  public ManageTilesActivityViewModel_MembersInjector(Provider<GoalsManager> goalsManagerProvider,
      Provider<GetLastBodyTypeUseCase> observeLastBodyTypeUseCaseProvider,
      Provider<GetAllTypesWithEnabledStatusUseCase> getAllTypesWithEnabledStatusUseCaseProvider,
      Provider<UpdateEnabledToShowTypeUseCase> updateEnabledToShowTypeUseCaseProvider) {
    this.goalsManagerProvider = goalsManagerProvider;
    this.observeLastBodyTypeUseCaseProvider = observeLastBodyTypeUseCaseProvider;
    this.getAllTypesWithEnabledStatusUseCaseProvider = getAllTypesWithEnabledStatusUseCaseProvider;
    this.updateEnabledToShowTypeUseCaseProvider = updateEnabledToShowTypeUseCaseProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<ManageTilesActivityViewModel> create(Provider<GoalsManager> goalsManagerProvider,
      Provider<GetLastBodyTypeUseCase> observeLastBodyTypeUseCaseProvider,
      Provider<GetAllTypesWithEnabledStatusUseCase> getAllTypesWithEnabledStatusUseCaseProvider,
      Provider<UpdateEnabledToShowTypeUseCase> updateEnabledToShowTypeUseCaseProvider) {
    return new ManageTilesActivityViewModel_MembersInjector(goalsManagerProvider, observeLastBodyTypeUseCaseProvider, getAllTypesWithEnabledStatusUseCaseProvider, updateEnabledToShowTypeUseCaseProvider);
  }

  @Override
  public void injectMembers(ManageTilesActivityViewModel instance) {
    // Each provider is asked again on every call, so each instance gets what the providers
    // return at that moment.
    injectGoalsManager(instance, goalsManagerProvider.get());
    // Fields are set in the order goals manager, body type, all types, update. A get() that throws
    // leaves the fields after it unset and the earlier ones already written.
    injectObserveLastBodyTypeUseCase(instance, observeLastBodyTypeUseCaseProvider.get());
    injectGetAllTypesWithEnabledStatusUseCase(instance, getAllTypesWithEnabledStatusUseCaseProvider.get());
    injectUpdateEnabledToShowTypeUseCase(instance, updateEnabledToShowTypeUseCaseProvider.get());
  }

  /**
   * Each static setter overwrites its field with no null check. Because the fields are assigned
   * directly, they must stay visible to this package.
   */
  public static void injectGoalsManager(ManageTilesActivityViewModel instance, GoalsManager goalsManager) {
    instance.goalsManager = goalsManager;
  }

  public static void injectObserveLastBodyTypeUseCase(ManageTilesActivityViewModel instance, GetLastBodyTypeUseCase observeLastBodyTypeUseCase) {
    instance.observeLastBodyTypeUseCase = observeLastBodyTypeUseCase;
  }

  public static void injectGetAllTypesWithEnabledStatusUseCase(ManageTilesActivityViewModel instance, GetAllTypesWithEnabledStatusUseCase getAllTypesWithEnabledStatusUseCase) {
    instance.getAllTypesWithEnabledStatusUseCase = getAllTypesWithEnabledStatusUseCase;
  }

  public static void injectUpdateEnabledToShowTypeUseCase(ManageTilesActivityViewModel instance, UpdateEnabledToShowTypeUseCase updateEnabledToShowTypeUseCase) {
    instance.updateEnabledToShowTypeUseCase = updateEnabledToShowTypeUseCase;
  }
}
