/*
 * Adapts AppModule.provideMeasurementsManager to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideMeasurementsManager, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideMeasurementsManagerFactory implements Factory<MeasurementsManager> {
  private final AppModule module;

  public AppModule_ProvideMeasurementsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MeasurementsManager get() {
    return provideMeasurementsManager(module);
  }

  public static AppModule_ProvideMeasurementsManagerFactory create(AppModule module) {
    return new AppModule_ProvideMeasurementsManagerFactory(module);
  }

  public static MeasurementsManager provideMeasurementsManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMeasurementsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
