/*
 * Supplies ObserveFutureSelfStatusUseCase objects, which take no dependencies, through Dagger's
 * Factory interface.
 */
package com.ralrivan.common.domain;

import dagger.internal.Factory;

public final class ObserveFutureSelfStatusUseCase_Factory implements Factory<ObserveFutureSelfStatusUseCase> {
  /**
   * The factory holds no state, so create hands out this one shared instance; get still builds a
   * new use case each call.
   */
  private static final ObserveFutureSelfStatusUseCase_Factory INSTANCE = new ObserveFutureSelfStatusUseCase_Factory();

  @Override
  public ObserveFutureSelfStatusUseCase get() {
    return newInstance();
  }

  public static ObserveFutureSelfStatusUseCase_Factory create() {
    return INSTANCE;
  }

  public static ObserveFutureSelfStatusUseCase newInstance() {
    return new ObserveFutureSelfStatusUseCase();
  }
}
