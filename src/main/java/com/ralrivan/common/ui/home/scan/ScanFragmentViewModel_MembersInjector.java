/*
 * Sets the navigation LiveData and the app of a ScanFragmentViewModel after it has been created.
 */
package com.ralrivan.common.ui.home.scan;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.ralrivan.common.CommonApp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for ScanFragmentViewModel that sets two fields, each by direct assignment from
 * its own provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanFragmentViewModel_MembersInjector implements MembersInjector<ScanFragmentViewModel> {
  // Because Java generics are invariant, this MutableLiveData<Event<BaseNavigation>> cannot take a
  // MutableLiveData<Event<Navigation>> such as the change-profile screens' live data.
  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider;

  private final Provider<CommonApp> appProvider;

  public ScanFragmentViewModel_MembersInjector(Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<CommonApp> appProvider) {
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ScanFragmentViewModel> create(Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<CommonApp> appProvider) {
    return new ScanFragmentViewModel_MembersInjector(navigateLiveDataProvider, appProvider);
  }

  @Override
  public void injectMembers(ScanFragmentViewModel instance) {
    // The live data is set before the app; a get that throws on the app leaves only
    // navigateLiveData assigned.
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectApp(instance, appProvider.get());
  }

  // Stores whatever live data it is given, so the view model posts to the object the caller passes
  // in, null included.
  public static void injectNavigateLiveData(ScanFragmentViewModel instance, MutableLiveData<Event<BaseNavigation>> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }

  public static void injectApp(ScanFragmentViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
