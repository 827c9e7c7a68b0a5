/*
 * Adapts AppModule.provideSetupNavigationResolver to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideSetupNavigationResolver, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.common.mvvm.NavigationResolver;
import com.ralrivan.common.ui.setup.SetupActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideSetupNavigationResolverFactory implements Factory<NavigationResolver<SetupActivityViewModel>> {
  private final AppModule module;

  public AppModule_ProvideSetupNavigationResolverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigationResolver<SetupActivityViewModel> get() {
    return provideSetupNavigationResolver(module);
  }

  public static AppModule_ProvideSetupNavigationResolverFactory create(AppModule module) {
    return new AppModule_ProvideSetupNavigationResolverFactory(module);
  }

  public static NavigationResolver<SetupActivityViewModel> provideSetupNavigationResolver(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSetupNavigationResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
