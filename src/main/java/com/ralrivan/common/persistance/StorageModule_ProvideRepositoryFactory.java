/*
 * Adapts StorageModule.provideRepository to Dagger's Factory interface. create wraps a module and
 * the Application provider; get asks the provider for the Application and builds a new Room
 * repository from it each call, rejecting a null result.
 */
package com.ralrivan.common.persistance;

import android.app.Application;

import com.ralrivan.common.persistance.db.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StorageModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final StorageModule module;

  private final Provider<Application> appProvider;

  public StorageModule_ProvideRepositoryFactory(StorageModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Repository get() {
    return provideRepository(module, appProvider.get());
  }

  public static StorageModule_ProvideRepositoryFactory create(StorageModule module,
      Provider<Application> appProvider) {
    return new StorageModule_ProvideRepositoryFactory(module, appProvider);
  }

  public static Repository provideRepository(StorageModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideRepository(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
