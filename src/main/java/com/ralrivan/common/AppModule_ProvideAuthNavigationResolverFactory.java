/*
 * Adapts AppModule.provideAuthNavigationResolver to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideAuthNavigationResolver, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.common.mvvm.NavigationResolver;
import com.ralrivan.common.ui.authorization.AuthActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideAuthNavigationResolverFactory implements Factory<NavigationResolver<AuthActivityViewModel>> {
  private final AppModule module;

  public AppModule_ProvideAuthNavigationResolverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigationResolver<AuthActivityViewModel> get() {
    return provideAuthNavigationResolver(module);
  }

  public static AppModule_ProvideAuthNavigationResolverFactory create(AppModule module) {
    return new AppModule_ProvideAuthNavigationResolverFactory(module);
  }

  public static NavigationResolver<AuthActivityViewModel> provideAuthNavigationResolver(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthNavigationResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
