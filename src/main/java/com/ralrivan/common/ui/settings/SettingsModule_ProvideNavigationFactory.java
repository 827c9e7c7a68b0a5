/*
 * Supplies SettingsModule's activity navigation live data, asking the stored module anew on each
 * get and refusing a null result.
 */
package com.ralrivan.common.ui.settings;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory is Dagger's Provider subtype, so a component can pass this object anywhere a provider of
 * the navigation live data is expected.
 */
public final class SettingsModule_ProvideNavigationFactory implements Factory<MutableLiveData<Event<Navigation>>> {
  private final SettingsModule module;

  public SettingsModule_ProvideNavigationFactory(SettingsModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached: each get() calls module.provideNavigation() again, so whether callers share
   * one live data depends on that module method or on a scope wrapped around this factory.
   */
  @Override
  public MutableLiveData<Event<Navigation>> get() {
    return provideNavigation(module);
  }

  public static SettingsModule_ProvideNavigationFactory create(SettingsModule module) {
    return new SettingsModule_ProvideNavigationFactory(module);
  }

  /**
   * Callable without a factory instance; a null from the module throws NullPointerException with
   * this message instead of passing null on.
   */
  public static MutableLiveData<Event<Navigation>> provideNavigation(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
