/*
 * Adapts StorageModule.providePreferencesStorage to Dagger's Factory interface. create wraps a
 * module and the Application provider; get asks the provider for the Application and builds a new
 * store from it each call, rejecting a null result.
 */
package com.ralrivan.common.persistance;

import android.app.Application;

import com.ralrivan.common.persistance.prefs.IStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StorageModule_ProvidePreferencesStorageFactory implements Factory<IStorage> {
  private final StorageModule module;

  private final Provider<Application> appProvider;

  public StorageModule_ProvidePreferencesStorageFactory(StorageModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public IStorage get() {
    return providePreferencesStorage(module, appProvider.get());
  }

  public static StorageModule_ProvidePreferencesStorageFactory create(StorageModule module,
      Provider<Application> appProvider) {
    return new StorageModule_ProvidePreferencesStorageFactory(module, appProvider);
  }

  public static IStorage providePreferencesStorage(StorageModule instance, Application app) {
    return Preconditions.checkNotNull(instance.providePreferencesStorage(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
