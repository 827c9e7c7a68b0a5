/*
 * Supplies HomeModule's navigation live data on each get call by asking the stored module for it
 * anew, and turns a null result into a NullPointerException instead of passing it on.
 */
package com.ralrivan.common.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideNavigationLiveDataFactory implements Factory<MutableLiveData<Event<BaseNavigation>>> {
  private final HomeModule module;

  public HomeModule_ProvideNavigationLiveDataFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Event<BaseNavigation>> get() {
    return provideNavigationLiveData(module);
  }

  public static HomeModule_ProvideNavigationLiveDataFactory create(HomeModule module) {
    return new HomeModule_ProvideNavigationLiveDataFactory(module);
  }

  public static MutableLiveData<Event<BaseNavigation>> provideNavigationLiveData(HomeModule instance) {
    // Static, so a value can be obtained from a module without a factory object; the message given
    // to checkNotNull is what the exception carries when the module returns null.
    return Preconditions.checkNotNull(instance.provideNavigationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
