/*
 * Dagger factory that creates a GetAllGoalsUseCase around a GoalsManager taken from its provider.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllGoalsUseCase_Factory implements Factory<GetAllGoalsUseCase> {
  private final Provider<GoalsManager> goalsManagerProvider;

  public GetAllGoalsUseCase_Factory(Provider<GoalsManager> goalsManagerProvider) {
    this.goalsManagerProvider = goalsManagerProvider;
  }

  @Override
  public GetAllGoalsUseCase get() {
    // Each get returns a new use case. The manager is shared only if its provider shares it.
    return newInstance(goalsManagerProvider.get());
  }

  public static GetAllGoalsUseCase_Factory create(
      Provider<GoalsManager> goalsManagerProvider) {
    return new GetAllGoalsUseCase_Factory(goalsManagerProvider);
  }

  public static GetAllGoalsUseCase newInstance(GoalsManager goalsManager) {
    return new GetAllGoalsUseCase(goalsManager);
  }
}
