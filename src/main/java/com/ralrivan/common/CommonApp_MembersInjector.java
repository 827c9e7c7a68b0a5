/*
 * Fills the five injectable fields of a CommonApp instance. The constructor or create stores one
 * Provider per dependency. injectMembers then calls each provider's get and hands the result to
 * the matching static inject method, which only assigns the field. The static methods can also be
 * called alone to set a single field.
 */
package com.ralrivan.common;

import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.managers.ProfileManager;
import com.ralrivan.common.managers.SettingsManager;
import com.ralrivan.common.persistance.prefs.IStorage;
import com.ralrivan.common.upload.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CommonApp_MembersInjector implements MembersInjector<CommonApp> {
  // Providers are held rather than their values, so nothing is resolved until injectMembers runs.
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  public CommonApp_MembersInjector(Provider<SettingsManager> settingsManagerProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<IStorage> storageProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.storageProvider = storageProvider;
    this.amplifyLogoutUseCaseProvider = amplifyLogoutUseCaseProvider;
    this.uploadManagerProvider = uploadManagerProvider;
  }

  public static MembersInjector<CommonApp> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<IStorage> storageProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider) {
    return new CommonApp_MembersInjector(settingsManagerProvider, profileManagerProvider, storageProvider, amplifyLogoutUseCaseProvider, uploadManagerProvider);
  }

  @Override
  public void injectMembers(CommonApp instance) {
    // Every injectMembers call invokes get on each provider again. Whether that yields a shared or
    // a new object depends on the provider. Fields are set in this fixed order.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAmplifyLogoutUseCase(instance, amplifyLogoutUseCaseProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
  }

  public static void injectSettingsManager(CommonApp instance, SettingsManager settingsManager) {
    // A direct assignment with no null check, so CommonApp's fields must be reachable from this
    // package.
    instance.settingsManager = settingsManager;
  }

  public static void injectProfileManager(CommonApp instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectStorage(CommonApp instance, IStorage storage) {
    instance.storage = storage;
  }

  public static void injectAmplifyLogoutUseCase(CommonApp instance,
      AmplifyLogoutUseCase amplifyLogoutUseCase) {
    instance.amplifyLogoutUseCase = amplifyLogoutUseCase;
  }

  public static void injectUploadManager(CommonApp instance, UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
