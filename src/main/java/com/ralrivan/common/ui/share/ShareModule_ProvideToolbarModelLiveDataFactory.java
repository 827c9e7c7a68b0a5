/*
 * Supplies the share flow's toolbar LiveData from ShareModule; DaggerShareComponent keeps one
 * instance per component.
 */
package com.ralrivan.common.ui.share;

import androidx.lifecycle.MutableLiveData;
import com.ralrivan.common.models.ToolbarModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareModule_ProvideToolbarModelLiveDataFactory implements Factory<MutableLiveData<ToolbarModel>> {
  // Fixed at construction; the module's provideToolbarModelLiveData runs on every get, and this
  // factory stores nothing it returns.
  private final ShareModule module;

  public ShareModule_ProvideToolbarModelLiveDataFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<ToolbarModel> get() {
    // Goes through the static method, so get and direct static calls apply the same null check.
    return provideToolbarModelLiveData(module);
  }

  public static ShareModule_ProvideToolbarModelLiveDataFactory create(ShareModule module) {
    return new ShareModule_ProvideToolbarModelLiveDataFactory(module);
  }

  public static MutableLiveData<ToolbarModel> provideToolbarModelLiveData(ShareModule instance) {
    // Turns a null from the module into a NullPointerException with this message, so callers need
    // no null check of their own.
    return Preconditions.checkNotNull(instance.provideToolbarModelLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
