/*
 * Adapts AppModule.provideSettingsNavigationResolver to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideSettingsNavigationResolver, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.common.mvvm.NavigationResolver;
import com.ralrivan.common.ui.settings.SettingsActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideSettingsNavigationResolverFactory implements Factory<NavigationResolver<SettingsActivityViewModel>> {
  private final AppModule module;

  public AppModule_ProvideSettingsNavigationResolverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigationResolver<SettingsActivityViewModel> get() {
    return provideSettingsNavigationResolver(module);
  }

  public static AppModule_ProvideSettingsNavigationResolverFactory create(AppModule module) {
    return new AppModule_ProvideSettingsNavigationResolverFactory(module);
  }

  public static NavigationResolver<SettingsActivityViewModel> provideSettingsNavigationResolver(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingsNavigationResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
