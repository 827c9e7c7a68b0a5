/*
 * Builds dependency-free SimpleUrlGetUseCase objects through one stateless factory that all
 * callers share.
 */
package com.ralrivan.common.domain;

import dagger.internal.Factory;

public final class SimpleUrlGetUseCase_Factory implements Factory<SimpleUrlGetUseCase> {
  @Override
  public SimpleUrlGetUseCase get() {
    return newInstance();
  }

  public static SimpleUrlGetUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleUrlGetUseCase newInstance() {
    return new SimpleUrlGetUseCase();
  }

  /**
   * The nested holder class delays creating the shared factory until create first reads INSTANCE,
   * and class initialization ensures it is made only once.
   */
  private static final class InstanceHolder {
    static final SimpleUrlGetUseCase_Factory INSTANCE = new SimpleUrlGetUseCase_Factory();
  }
}
