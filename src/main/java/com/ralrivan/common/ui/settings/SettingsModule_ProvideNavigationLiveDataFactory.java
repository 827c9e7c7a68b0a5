/*
 * Supplies SettingsModule's navigation live data for the settings fragment's view model, asking
 * the stored module anew on each get and refusing a null result.
 */
package com.ralrivan.common.ui.settings;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.BaseNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideNavigationLiveDataFactory implements Factory<MutableLiveData<Event<BaseNavigation>>> {
  private final SettingsModule module;

  public SettingsModule_ProvideNavigationLiveDataFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Event<BaseNavigation>> get() {
    return provideNavigationLiveData(module);
  }

  public static SettingsModule_ProvideNavigationLiveDataFactory create(SettingsModule module) {
    return new SettingsModule_ProvideNavigationLiveDataFactory(module);
  }

  public static MutableLiveData<Event<BaseNavigation>> provideNavigationLiveData(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
