/*
 * Adapts AppModule.provideMeasureTypeManager to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideMeasureTypeManager, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.ralrivan.common.managers.MeasureTypeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideMeasureTypeManagerFactory implements Factory<MeasureTypeManager> {
  private final AppModule module;

  public AppModule_ProvideMeasureTypeManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MeasureTypeManager get() {
    return provideMeasureTypeManager(module);
  }

  public static AppModule_ProvideMeasureTypeManagerFactory create(AppModule module) {
    return new AppModule_ProvideMeasureTypeManagerFactory(module);
  }

  public static MeasureTypeManager provideMeasureTypeManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMeasureTypeManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
