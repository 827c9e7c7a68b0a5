/*
 * Fills the navigation and toolbar fields of an already built SettingsActivityViewModel. The
 * fields are assigned directly, so they must stay visible to this package.
 */
package com.ralrivan.common.ui.settings;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.models.ToolbarModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivityViewModel_MembersInjector implements MembersInjector<SettingsActivityViewModel> {
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider;

  public SettingsActivityViewModel_MembersInjector(Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider) {
    this.navigationProvider = navigationProvider;
    this.toolbarModelLiveDataProvider = toolbarModelLiveDataProvider;
  }

  public static MembersInjector<SettingsActivityViewModel> create(Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider) {
    return new SettingsActivityViewModel_MembersInjector(navigationProvider, toolbarModelLiveDataProvider);
  }

  @Override
  public void injectMembers(SettingsActivityViewModel instance) {
    // Each provider is asked again on every call, so each instance gets what the providers
    // return at that moment.
    injectNavigation(instance, navigationProvider.get());
    injectToolbarModelLiveData(instance, toolbarModelLiveDataProvider.get());
  }

  public static void injectNavigation(SettingsActivityViewModel instance, MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectToolbarModelLiveData(SettingsActivityViewModel instance, MutableLiveData<ToolbarModel> toolbarModelLiveData) {
    instance.toolbarModelLiveData = toolbarModelLiveData;
  }
}
