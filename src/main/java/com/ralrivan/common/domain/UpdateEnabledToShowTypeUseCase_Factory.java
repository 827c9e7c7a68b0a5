/*
 * Builds UpdateEnabledToShowTypeUseCase objects, which take no constructor arguments, through one
 * stateless factory that all callers share.
 */
package com.ralrivan.common.domain;

import dagger.internal.Factory;

public final class UpdateEnabledToShowTypeUseCase_Factory implements Factory<UpdateEnabledToShowTypeUseCase> {
  @Override
  public UpdateEnabledToShowTypeUseCase get() {
    return newInstance();
  }

  public static UpdateEnabledToShowTypeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateEnabledToShowTypeUseCase newInstance() {
    return new UpdateEnabledToShowTypeUseCase();
  }

  /**
   * Holder class initialization creates the shared factory lazily, and only once, on the first
   * create call.
   */
  private static final class InstanceHolder {
    static final UpdateEnabledToShowTypeUseCase_Factory INSTANCE = new UpdateEnabledToShowTypeUseCase_Factory();
  }
}
