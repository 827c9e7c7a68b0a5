/*
 * Sets the app, the scan-data and profile observers, the navigation LiveData and the settings
 * manager of a StylistFragmentViewModel after it has been created.
 */
package com.ralrivan.common.ui.home.stylist;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.managers.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one Provider for each of the five StylistFragmentViewModel fields it fills. The setters
 * assign the fields directly, so those fields must stay visible to this package, and a field
 * rename breaks the matching assignment here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StylistFragmentViewModel_MembersInjector implements MembersInjector<StylistFragmentViewModel> {
  private final Provider<CommonApp> commonAppProvider;

  private final Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider;

  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider;

  private final Provider<AmplifyObserveProfileUseCase> observeAmplifyObserveProfileUseCaseProvider;

  // The settings manager is the one dependency here that the shop view model does not take.
  private final Provider<SettingsManager> settingsManagerProvider;

  // The parameter order is the one create takes as well, and callers must match it. The providers
  // are only stored, so nothing resolves and no null provider is caught until injectMembers.
  public StylistFragmentViewModel_MembersInjector(Provider<CommonApp> commonAppProvider,
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<AmplifyObserveProfileUseCase> observeAmplifyObserveProfileUseCaseProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.commonAppProvider = commonAppProvider;
    this.observeAllScanDataModelsUseCaseProvider = observeAllScanDataModelsUseCaseProvider;
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.observeAmplifyObserveProfileUseCaseProvider = observeAmplifyObserveProfileUseCaseProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  // Static factory equal to the constructor, returned as the MembersInjector interface.
  public static MembersInjector<StylistFragmentViewModel> create(Provider<CommonApp> commonAppProvider,
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<AmplifyObserveProfileUseCase> observeAmplifyObserveProfileUseCaseProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new StylistFragmentViewModel_MembersInjector(commonAppProvider, observeAllScanDataModelsUseCaseProvider, navigateLiveDataProvider, observeAmplifyObserveProfileUseCaseProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(StylistFragmentViewModel instance) {
    // Fields are set in the order app, scan data, navigation, profile, settings, with one get()
    // each. If a get() throws, the fields before it are already written while the rest stay unset.
    injectCommonApp(instance, commonAppProvider.get());
    injectObserveAllScanDataModelsUseCase(instance, observeAllScanDataModelsUseCaseProvider.get());
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectObserveAmplifyObserveProfileUseCase(instance, observeAmplifyObserveProfileUseCaseProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  // Each static setter overwrites its field with no null check. A component can call the setters
  // one by one with values it built itself, instead of going through injectMembers with providers.
  public static void injectCommonApp(StylistFragmentViewModel instance, CommonApp commonApp) {
    instance.commonApp = commonApp;
  }

  public static void injectObserveAllScanDataModelsUseCase(StylistFragmentViewModel instance, ObserveAllScanDataModelsUseCase observeAllScanDataModelsUseCase) {
    instance.observeAllScanDataModelsUseCase = observeAllScanDataModelsUseCase;
  }

  // The navigation LiveData is assigned as given, so every holder of the same object sees the same
  // events.
  public static void injectNavigateLiveData(StylistFragmentViewModel instance, MutableLiveData<Event<BaseNavigation>> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }

  public static void injectObserveAmplifyObserveProfileUseCase(StylistFragmentViewModel instance, AmplifyObserveProfileUseCase observeAmplifyObserveProfileUseCase) {
    instance.observeAmplifyObserveProfileUseCase = observeAmplifyObserveProfileUseCase;
  }

  public static void injectSettingsManager(StylistFragmentViewModel instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
