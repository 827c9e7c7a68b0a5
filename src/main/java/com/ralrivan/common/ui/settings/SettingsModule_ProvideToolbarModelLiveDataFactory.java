/*
 * Supplies SettingsModule's toolbar model live data, asking the stored module anew on each get
 * and refusing a null result.
 */
package com.ralrivan.common.ui.settings;

import androidx.lifecycle.MutableLiveData;
import com.ralrivan.common.models.ToolbarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideToolbarModelLiveDataFactory implements Factory<MutableLiveData<ToolbarModel>> {
  private final SettingsModule module;

  public SettingsModule_ProvideToolbarModelLiveDataFactory(SettingsModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: every call reaches module.provideToolbarModelLiveData(), so whether
   * consumers share one toolbar live data depends on that method or on a scope applied around this
   * factory.
   */
  @Override
  public MutableLiveData<ToolbarModel> get() {
    return provideToolbarModelLiveData(module);
  }

  public static SettingsModule_ProvideToolbarModelLiveDataFactory create(SettingsModule module) {
    return new SettingsModule_ProvideToolbarModelLiveDataFactory(module);
  }

  /**
   * Static, so code that already holds a module can skip the factory; Preconditions.checkNotNull
   * turns a null from the module into a NullPointerException carrying this message.
   */
  public static MutableLiveData<ToolbarModel> provideToolbarModelLiveData(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.provideToolbarModelLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
