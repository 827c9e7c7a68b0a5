/*
 * Adapts AppModule.provideShare3didManager to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideShare3didManager, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.ralrivan.common.managers.Share3didManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideShare3didManagerFactory implements Factory<Share3didManager> {
  private final AppModule module;

  public AppModule_ProvideShare3didManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Share3didManager get() {
    return provideShare3didManager(module);
  }

  public static AppModule_ProvideShare3didManagerFactory create(AppModule module) {
    return new AppModule_ProvideShare3didManagerFactory(module);
  }

  public static Share3didManager provideShare3didManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideShare3didManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
