/*
 * Supplies ObserveAllGoalsUseCase objects through Dagger's Factory interface, backed by a Provider
 * of GoalsManager.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.GoalsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAllGoalsUseCase_Factory implements Factory<ObserveAllGoalsUseCase> {
  private final Provider<GoalsManager> goalsManagerProvider;

  public ObserveAllGoalsUseCase_Factory(Provider<GoalsManager> goalsManagerProvider) {
    this.goalsManagerProvider = goalsManagerProvider;
  }

  @Override
  public ObserveAllGoalsUseCase get() {
    // The GoalsManager is fetched on each call rather than once, and every call returns a new use
    // case wrapping it.
    return newInstance(goalsManagerProvider.get());
  }

  public static ObserveAllGoalsUseCase_Factory create(
      Provider<GoalsManager> goalsManagerProvider) {
    return new ObserveAllGoalsUseCase_Factory(goalsManagerProvider);
  }

  /**
   * Shared by get; wraps the given manager in a new use case.
   */
  public static ObserveAllGoalsUseCase newInstance(GoalsManager goalsManager) {
    return new ObserveAllGoalsUseCase(goalsManager);
  }
}
