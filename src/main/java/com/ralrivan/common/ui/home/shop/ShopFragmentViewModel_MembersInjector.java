/*
 * Sets the navigation LiveData, the scan-data and profile observers and the app of a
 * ShopFragmentViewModel after it has been created.
 */
package com.ralrivan.common.ui.home.shop;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one Provider for each ShopFragmentViewModel field it fills. The setters assign those
 * fields directly, so the fields must stay visible to this package, and renaming a field breaks
 * its matching assignment here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopFragmentViewModel_MembersInjector implements MembersInjector<ShopFragmentViewModel> {
  // This LiveData carries Event<Navigation>. The stylist view model takes Event<BaseNavigation>
  // instead, so a navigation LiveData from one cannot be injected into the other.
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  // Only stores the providers and calls none of them. No null check is made here, so a null
  // provider fails only when injectMembers runs.
  public ShopFragmentViewModel_MembersInjector(Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.navigationProvider = navigationProvider;
    this.observeAllScanDataModelsUseCaseProvider = observeAllScanDataModelsUseCaseProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.appProvider = appProvider;
  }

  // Static factory with the same arguments and effect as the constructor, returned as the
  // MembersInjector interface.
  public static MembersInjector<ShopFragmentViewModel> create(Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new ShopFragmentViewModel_MembersInjector(navigationProvider, observeAllScanDataModelsUseCaseProvider, amplifyObserveProfileUseCaseProvider, appProvider);
  }

  @Override
  public void injectMembers(ShopFragmentViewModel instance) {
    // Each provider's get() is called once per injection, in the order navigation, scan data,
    // profile, app. If one get() throws, the fields before it are already written and the ones
    // after it stay unset. Whether two view models share one navigation LiveData depends only on
    // what navigationProvider returns on each call.
    injectNavigation(instance, navigationProvider.get());
    injectObserveAllScanDataModelsUseCase(instance, observeAllScanDataModelsUseCaseProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  // The static setters let a component pass values it built itself, without a Provider. Each one
  // overwrites its field with no null check.
  public static void injectNavigation(ShopFragmentViewModel instance, MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectObserveAllScanDataModelsUseCase(ShopFragmentViewModel instance, ObserveAllScanDataModelsUseCase observeAllScanDataModelsUseCase) {
    instance.observeAllScanDataModelsUseCase = observeAllScanDataModelsUseCase;
  }

  public static void injectAmplifyObserveProfileUseCase(ShopFragmentViewModel instance, AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  public static void injectApp(ShopFragmentViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
