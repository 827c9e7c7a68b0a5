/*
 * Dagger factory for GetEnabledToShowTypesUseCase, which needs no dependencies.
 */
package com.ralrivan.common.domain;

import dagger.internal.Factory;

public final class GetEnabledToShowTypesUseCase_Factory implements Factory<GetEnabledToShowTypesUseCase> {
  /**
   * With no state to hold, a single shared factory is returned by create, while get still builds a
   * new use case each time.
   */
  private static final GetEnabledToShowTypesUseCase_Factory INSTANCE = new GetEnabledToShowTypesUseCase_Factory();

  @Override
  public GetEnabledToShowTypesUseCase get() {
    return newInstance();
  }

  public static GetEnabledToShowTypesUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetEnabledToShowTypesUseCase newInstance() {
    return new GetEnabledToShowTypesUseCase();
  }
}
