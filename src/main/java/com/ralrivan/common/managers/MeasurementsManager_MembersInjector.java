/*
 * Fills six fields of an existing MeasurementsManager from five providers: app, repository,
 * commonApp, settingsManager, storage and uploadManager, in that order. Both app and commonApp are
 * fed from the same CommonApp provider, which is asked once for each. The static setters allow
 * each field to be assigned alone with a ready value.
 */
package com.ralrivan.common.managers;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.persistance.db.Repository;
import com.ralrivan.common.persistance.prefs.IStorage;
import com.ralrivan.common.upload.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Direct field writes mean all six MeasurementsManager fields must be non-private and in this
 * package.
 */
public final class MeasurementsManager_MembersInjector implements MembersInjector<MeasurementsManager> {
  /**
   * Shared by two fields: it is read both for app and for commonApp.
   */
  private final Provider<CommonApp> appProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  public MeasurementsManager_MembersInjector(Provider<CommonApp> appProvider,
      Provider<Repository> repositoryProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<IStorage> storageProvider, Provider<UploadManager> uploadManagerProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.storageProvider = storageProvider;
    this.uploadManagerProvider = uploadManagerProvider;
  }

  public static MembersInjector<MeasurementsManager> create(Provider<CommonApp> appProvider,
      Provider<Repository> repositoryProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<IStorage> storageProvider, Provider<UploadManager> uploadManagerProvider) {
    // Argument order must match the constructor: app, repository, settings manager, storage,
    // upload manager.
    return new MeasurementsManager_MembersInjector(appProvider, repositoryProvider, settingsManagerProvider, storageProvider, uploadManagerProvider);
  }

  @Override
  public void injectMembers(MeasurementsManager instance) {
    // Each get here is a separate request, so every run pulls five values and CommonApp twice.
    injectApp(instance, appProvider.get());
    injectRepository(instance, repositoryProvider.get());
    // A second get on the same provider: app and commonApp hold one object only if the provider
    // returns the same CommonApp each time, for example when it is scoped as a singleton.
    injectCommonApp(instance, appProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectStorage(instance, storageProvider.get());
    // Upload manager is set last; MeasurementsManager code that uses any of these fields must run
    // after this method.
    injectUploadManager(instance, uploadManagerProvider.get());
  }

  public static void injectApp(MeasurementsManager instance, CommonApp app) {
    instance.app = app;
  }

  public static void injectRepository(MeasurementsManager instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectCommonApp(MeasurementsManager instance, CommonApp commonApp) {
    // Assigned apart from app, so the two fields can be changed separately through these setters.
    instance.commonApp = commonApp;
  }

  public static void injectSettingsManager(MeasurementsManager instance,
      SettingsManager settingsManager) {
    // Overwrites any earlier value without a null check.
    instance.settingsManager = settingsManager;
  }

  public static void injectStorage(MeasurementsManager instance, IStorage storage) {
    instance.storage = storage;
  }

  public static void injectUploadManager(MeasurementsManager instance,
      UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
