/*
 * Adapts AppModule.provideGoalsManager to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideGoalsManager, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.ralrivan.common.managers.GoalsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideGoalsManagerFactory implements Factory<GoalsManager> {
  private final AppModule module;

  public AppModule_ProvideGoalsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GoalsManager get() {
    return provideGoalsManager(module);
  }

  public static AppModule_ProvideGoalsManagerFactory create(AppModule module) {
    return new AppModule_ProvideGoalsManagerFactory(module);
  }

  public static GoalsManager provideGoalsManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideGoalsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
