/*
 * Adapts AppModule.provideHomeNavigationResolver to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideHomeNavigationResolver, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.common.mvvm.NavigationResolver;
import com.ralrivan.common.ui.home.HomeActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideHomeNavigationResolverFactory implements Factory<NavigationResolver<HomeActivityViewModel>> {
  private final AppModule module;

  public AppModule_ProvideHomeNavigationResolverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigationResolver<HomeActivityViewModel> get() {
    return provideHomeNavigationResolver(module);
  }

  public static AppModule_ProvideHomeNavigationResolverFactory create(AppModule module) {
    return new AppModule_ProvideHomeNavigationResolverFactory(module);
  }

  public static NavigationResolver<HomeActivityViewModel> provideHomeNavigationResolver(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeNavigationResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
