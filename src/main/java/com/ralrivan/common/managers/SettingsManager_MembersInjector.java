/*
 * Dagger members injector for SettingsManager. It sets the storage field from its IStorage
 * provider on each injectMembers call.
 */
package com.ralrivan.common.managers;

import com.ralrivan.common.persistance.prefs.IStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsManager_MembersInjector implements MembersInjector<SettingsManager> {
  private final Provider<IStorage> storageProvider;

  public SettingsManager_MembersInjector(Provider<IStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<SettingsManager> create(Provider<IStorage> storageProvider) {
    return new SettingsManager_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(SettingsManager instance) {
    // Calls get() once per injection, so a new manager instance receives whatever the provider
    // yields at that time.
    injectStorage(instance, storageProvider.get());
  }

  public static void injectStorage(SettingsManager instance, IStorage storage) {
    instance.storage = storage;
  }
}
