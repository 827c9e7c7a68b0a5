/*
 * Supplies GetGoalByTypeUseCase objects through Dagger's Factory interface: get() takes a
 * GoalsManager from the stored provider and passes it to newInstance, which runs the use case
 * constructor.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGoalByTypeUseCase_Factory implements Factory<GetGoalByTypeUseCase> {
  private final Provider<GoalsManager> goalsManagerProvider;

  public GetGoalByTypeUseCase_Factory(Provider<GoalsManager> goalsManagerProvider) {
    this.goalsManagerProvider = goalsManagerProvider;
  }

  @Override
  public GetGoalByTypeUseCase get() {
    // Each call returns a new use case, and the manager is fetched from its provider at that
    // moment rather than when the factory was built.
    return newInstance(goalsManagerProvider.get());
  }

  public static GetGoalByTypeUseCase_Factory create(
      Provider<GoalsManager> goalsManagerProvider) {
    return new GetGoalByTypeUseCase_Factory(goalsManagerProvider);
  }

  public static GetGoalByTypeUseCase newInstance(GoalsManager goalsManager) {
    return new GetGoalByTypeUseCase(goalsManager);
  }
}
