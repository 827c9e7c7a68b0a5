/*
 * Dagger factory producing DeleteGoalByTypeUseCase objects around a GoalsManager drawn from a
 * stored provider.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteGoalByTypeUseCase_Factory implements Factory<DeleteGoalByTypeUseCase> {
  private final Provider<GoalsManager> goalsManagerProvider;

  public DeleteGoalByTypeUseCase_Factory(Provider<GoalsManager> goalsManagerProvider) {
    this.goalsManagerProvider = goalsManagerProvider;
  }

  @Override
  public DeleteGoalByTypeUseCase get() {
    // A new use case is built on each call. The provider is resolved here, not in the constructor.
    return newInstance(goalsManagerProvider.get());
  }

  public static DeleteGoalByTypeUseCase_Factory create(
      Provider<GoalsManager> goalsManagerProvider) {
    return new DeleteGoalByTypeUseCase_Factory(goalsManagerProvider);
  }

  public static DeleteGoalByTypeUseCase newInstance(GoalsManager goalsManager) {
    return new DeleteGoalByTypeUseCase(goalsManager);
  }
}
