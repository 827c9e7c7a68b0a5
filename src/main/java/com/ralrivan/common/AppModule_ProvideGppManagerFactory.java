/*
 * Adapts AppModule.provideGppManager to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideGppManager, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.ralrivan.common.managers.GppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideGppManagerFactory implements Factory<GppManager> {
  private final AppModule module;

  public AppModule_ProvideGppManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GppManager get() {
    return provideGppManager(module);
  }

  public static AppModule_ProvideGppManagerFactory create(AppModule module) {
    return new AppModule_ProvideGppManagerFactory(module);
  }

  public static GppManager provideGppManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideGppManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
