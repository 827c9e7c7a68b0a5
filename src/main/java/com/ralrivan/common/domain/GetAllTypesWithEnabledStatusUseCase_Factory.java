/*
 * Dagger factory for GetAllTypesWithEnabledStatusUseCase, which takes no dependencies.
 */
package com.ralrivan.common.domain;

import dagger.internal.Factory;

public final class GetAllTypesWithEnabledStatusUseCase_Factory implements Factory<GetAllTypesWithEnabledStatusUseCase> {
  /**
   * The factory holds no state, so one shared instance serves every create call.
   */
  private static final GetAllTypesWithEnabledStatusUseCase_Factory INSTANCE = new GetAllTypesWithEnabledStatusUseCase_Factory();

  @Override
  public GetAllTypesWithEnabledStatusUseCase get() {
    // Each get still returns a new use case; only the factory is shared.
    return newInstance();
  }

  public static GetAllTypesWithEnabledStatusUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetAllTypesWithEnabledStatusUseCase newInstance() {
    return new GetAllTypesWithEnabledStatusUseCase();
  }
}
