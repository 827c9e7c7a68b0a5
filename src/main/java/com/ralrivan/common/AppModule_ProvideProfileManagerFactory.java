/*
 * Adapts AppModule.provideProfileManager to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideProfileManager, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideProfileManagerFactory implements Factory<ProfileManager> {
  private final AppModule module;

  public AppModule_ProvideProfileManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProfileManager get() {
    return provideProfileManager(module);
  }

  public static AppModule_ProvideProfileManagerFactory create(AppModule module) {
    return new AppModule_ProvideProfileManagerFactory(module);
  }

  public static ProfileManager provideProfileManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideProfileManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
