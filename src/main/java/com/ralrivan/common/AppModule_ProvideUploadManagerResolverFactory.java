/*
 * Adapts AppModule.provideUploadManagerResolver to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideUploadManagerResolver, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.ralrivan.common.upload.UploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideUploadManagerResolverFactory implements Factory<UploadManager> {
  private final AppModule module;

  public AppModule_ProvideUploadManagerResolverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UploadManager get() {
    return provideUploadManagerResolver(module);
  }

  public static AppModule_ProvideUploadManagerResolverFactory create(AppModule module) {
    return new AppModule_ProvideUploadManagerResolverFactory(module);
  }

  public static UploadManager provideUploadManagerResolver(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideUploadManagerResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
