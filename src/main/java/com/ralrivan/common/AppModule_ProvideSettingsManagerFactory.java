/*
 * Adapts AppModule.provideSettingsManager to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideSettingsManager, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideSettingsManagerFactory implements Factory<SettingsManager> {
  private final AppModule module;

  public AppModule_ProvideSettingsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SettingsManager get() {
    return provideSettingsManager(module);
  }

  public static AppModule_ProvideSettingsManagerFactory create(AppModule module) {
    return new AppModule_ProvideSettingsManagerFactory(module);
  }

  public static SettingsManager provideSettingsManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
