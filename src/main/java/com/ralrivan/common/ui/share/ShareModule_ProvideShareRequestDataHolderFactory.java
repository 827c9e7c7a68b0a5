/*
 * Supplies the holder of the share request being agreed to from ShareModule; DaggerShareComponent
 * keeps one instance per component.
 */
package com.ralrivan.common.ui.share;

import com.common.data.DataHolder;
import com.ralrivan.common.models.ShareRequestModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareModule_ProvideShareRequestDataHolderFactory implements Factory<DataHolder<ShareRequestModel>> {
  // Fixed at construction; provideShareRequestDataHolder is called on it anew for every get, so
  // two gets may return two different holders unless the caller caches one.
  private final ShareModule module;

  public ShareModule_ProvideShareRequestDataHolderFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public DataHolder<ShareRequestModel> get() {
    return provideShareRequestDataHolder(module);
  }

  // Same as the constructor; the module is stored, not called, until get runs.
  public static ShareModule_ProvideShareRequestDataHolderFactory create(ShareModule module) {
    return new ShareModule_ProvideShareRequestDataHolderFactory(module);
  }

  public static DataHolder<ShareRequestModel> provideShareRequestDataHolder(ShareModule instance) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // holder being handed on.
    return Preconditions.checkNotNull(instance.provideShareRequestDataHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
