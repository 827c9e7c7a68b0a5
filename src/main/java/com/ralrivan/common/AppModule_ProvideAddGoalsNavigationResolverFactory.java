/*
 * Adapts AppModule.provideAddGoalsNavigationResolver to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideAddGoalsNavigationResolver, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.common.mvvm.NavigationResolver;
import com.ralrivan.common.ui.addGoals.AddGoalsActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideAddGoalsNavigationResolverFactory implements Factory<NavigationResolver<AddGoalsActivityViewModel>> {
  private final AppModule module;

  public AppModule_ProvideAddGoalsNavigationResolverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigationResolver<AddGoalsActivityViewModel> get() {
    return provideAddGoalsNavigationResolver(module);
  }

  public static AppModule_ProvideAddGoalsNavigationResolverFactory create(AppModule module) {
    return new AppModule_ProvideAddGoalsNavigationResolverFactory(module);
  }

  public static NavigationResolver<AddGoalsActivityViewModel> provideAddGoalsNavigationResolver(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAddGoalsNavigationResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
