/*
 * Supplies LoadModelUseCase objects through Dagger's Factory interface from a stored Provider of
 * ModelManager.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.ModelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadModelUseCase_Factory implements Factory<LoadModelUseCase> {
  private final Provider<ModelManager> modelManagerProvider;

  public LoadModelUseCase_Factory(Provider<ModelManager> modelManagerProvider) {
    this.modelManagerProvider = modelManagerProvider;
  }

  @Override
  public LoadModelUseCase get() {
    // Resolves the ModelManager per call, then delegates to newInstance, so get and direct callers
    // of newInstance build the use case the same way.
    return newInstance(modelManagerProvider.get());
  }

  public static LoadModelUseCase_Factory create(Provider<ModelManager> modelManagerProvider) {
    return new LoadModelUseCase_Factory(modelManagerProvider);
  }

  public static LoadModelUseCase newInstance(ModelManager modelManager) {
    return new LoadModelUseCase(modelManager);
  }
}
