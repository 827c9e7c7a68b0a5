/*
 * Adapts AppModule.provideAuthorizationManager to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideAuthorizationManager, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.ralrivan.common.managers.AuthorizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideAuthorizationManagerFactory implements Factory<AuthorizationManager> {
  private final AppModule module;

  public AppModule_ProvideAuthorizationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationManager get() {
    return provideAuthorizationManager(module);
  }

  public static AppModule_ProvideAuthorizationManagerFactory create(AppModule module) {
    return new AppModule_ProvideAuthorizationManagerFactory(module);
  }

  public static AuthorizationManager provideAuthorizationManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthorizationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
