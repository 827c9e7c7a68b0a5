/*
 * Adapts AppModule.provideModelManager to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideModelManager, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.ralrivan.common.managers.ModelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideModelManagerFactory implements Factory<ModelManager> {
  private final AppModule module;

  public AppModule_ProvideModelManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ModelManager get() {
    return provideModelManager(module);
  }

  public static AppModule_ProvideModelManagerFactory create(AppModule module) {
    return new AppModule_ProvideModelManagerFactory(module);
  }

  public static ModelManager provideModelManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideModelManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
