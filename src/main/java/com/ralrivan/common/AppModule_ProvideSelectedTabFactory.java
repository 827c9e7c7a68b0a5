/*
 * Adapts AppModule.provideSelectedTab to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideSelectedTab, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import androidx.lifecycle.MutableLiveData;

import com.ralrivan.common.models.HomeTabs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideSelectedTabFactory implements Factory<MutableLiveData<HomeTabs.Tab>> {
  private final AppModule module;

  public AppModule_ProvideSelectedTabFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<HomeTabs.Tab> get() {
    return provideSelectedTab(module);
  }

  public static AppModule_ProvideSelectedTabFactory create(AppModule module) {
    return new AppModule_ProvideSelectedTabFactory(module);
  }

  public static MutableLiveData<HomeTabs.Tab> provideSelectedTab(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSelectedTab(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
