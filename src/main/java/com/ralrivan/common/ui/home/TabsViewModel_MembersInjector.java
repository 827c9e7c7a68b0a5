/*
 * Fills the nine injectable fields of an already built TabsViewModel from providers, following
 * Dagger's MembersInjector contract. injectMembers fetches one value from each provider and passes
 * it to a static setter that writes the matching field directly on the view model. Unlike the
 * other view model injectors here, app is filled first and the connect-seen use cases last. The
 * view model can rely on these fields only after injectMembers returns, because they are assigned
 * after its construction.
 */
package com.ralrivan.common.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetHasSeenConnectUseCase;
import com.ralrivan.common.domain.ObserveDisplayAveragesUseCase;
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase;
import com.ralrivan.common.domain.ObserveNewNotificationCountUseCase;
import com.ralrivan.common.domain.SetHasSeenConnectUseCase;
import com.ralrivan.common.managers.SettingsManager;
import com.ralrivan.common.models.HomeTabs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers are final and set once, so a single injector can fill many TabsViewModel
 * instances, asking each provider again every time.
 */
public final class TabsViewModel_MembersInjector implements MembersInjector<TabsViewModel> {
  private final Provider<CommonApp> appProvider;

  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigationLiveDataProvider;

  private final Provider<MutableLiveData<HomeTabs.Tab>> selectedTabLiveDataProvider;

  private final Provider<ObserveDisplayAveragesUseCase> observeDisplayAveragesUseCaseProvider;

  private final Provider<ObserveNewNotificationCountUseCase> observeNewNotificationCountUseCaseProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider;

  private final Provider<SetHasSeenConnectUseCase> setHasSeenConnectUseCaseProvider;

  private final Provider<GetHasSeenConnectUseCase> getHasSeenConnectUseCaseProvider;

  /**
   * Stores the providers without checking them for null; a null provider fails only when
   * injectMembers calls its get.
   */
  public TabsViewModel_MembersInjector(Provider<CommonApp> appProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigationLiveDataProvider,
      Provider<MutableLiveData<HomeTabs.Tab>> selectedTabLiveDataProvider,
      Provider<ObserveDisplayAveragesUseCase> observeDisplayAveragesUseCaseProvider,
      Provider<ObserveNewNotificationCountUseCase> observeNewNotificationCountUseCaseProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider,
      Provider<SetHasSeenConnectUseCase> setHasSeenConnectUseCaseProvider,
      Provider<GetHasSeenConnectUseCase> getHasSeenConnectUseCaseProvider) {
    this.appProvider = appProvider;
    this.navigationLiveDataProvider = navigationLiveDataProvider;
    this.selectedTabLiveDataProvider = selectedTabLiveDataProvider;
    this.observeDisplayAveragesUseCaseProvider = observeDisplayAveragesUseCaseProvider;
    this.observeNewNotificationCountUseCaseProvider = observeNewNotificationCountUseCaseProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.observeLastBodyTypeModelUseCaseProvider = observeLastBodyTypeModelUseCaseProvider;
    this.setHasSeenConnectUseCaseProvider = setHasSeenConnectUseCaseProvider;
    this.getHasSeenConnectUseCaseProvider = getHasSeenConnectUseCaseProvider;
  }

  /**
   * Returns a new injector built from the same nine providers in the same order as the
   * constructor.
   */
  public static MembersInjector<TabsViewModel> create(Provider<CommonApp> appProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigationLiveDataProvider,
      Provider<MutableLiveData<HomeTabs.Tab>> selectedTabLiveDataProvider,
      Provider<ObserveDisplayAveragesUseCase> observeDisplayAveragesUseCaseProvider,
      Provider<ObserveNewNotificationCountUseCase> observeNewNotificationCountUseCaseProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider,
      Provider<SetHasSeenConnectUseCase> setHasSeenConnectUseCaseProvider,
      Provider<GetHasSeenConnectUseCase> getHasSeenConnectUseCaseProvider) {
    return new TabsViewModel_MembersInjector(appProvider, navigationLiveDataProvider, selectedTabLiveDataProvider, observeDisplayAveragesUseCaseProvider, observeNewNotificationCountUseCaseProvider, settingsManagerProvider, observeLastBodyTypeModelUseCaseProvider, setHasSeenConnectUseCaseProvider, getHasSeenConnectUseCaseProvider);
  }

  @Override
  public void injectMembers(TabsViewModel instance) {
    // Injection stops at the first provider that throws, leaving the earlier fields assigned. For
    // example, if settingsManagerProvider, the sixth, fails, app through
    // observeNewNotificationCountUseCase are set while settingsManager and the last three fields
    // keep their previous values.
    injectApp(instance, appProvider.get());
    injectNavigationLiveData(instance, navigationLiveDataProvider.get());
    // The view model receives the MutableLiveData holding the current HomeTabs.Tab itself, so a
    // tab change written through it is seen by any other code that got the same object from this
    // provider.
    injectSelectedTabLiveData(instance, selectedTabLiveDataProvider.get());
    injectObserveDisplayAveragesUseCase(instance, observeDisplayAveragesUseCaseProvider.get());
    injectObserveNewNotificationCountUseCase(instance, observeNewNotificationCountUseCaseProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectObserveLastBodyTypeModelUseCase(instance, observeLastBodyTypeModelUseCaseProvider.get());
    injectSetHasSeenConnectUseCase(instance, setHasSeenConnectUseCaseProvider.get());
    injectGetHasSeenConnectUseCase(instance, getHasSeenConnectUseCaseProvider.get());
  }

  /**
   * Assigns the field directly: a null instance throws NullPointerException and a null app is
   * stored as given.
   */
  public static void injectApp(TabsViewModel instance, CommonApp app) {
    instance.app = app;
  }

  public static void injectNavigationLiveData(TabsViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigationLiveData) {
    instance.navigationLiveData = navigationLiveData;
  }

  public static void injectSelectedTabLiveData(TabsViewModel instance,
      MutableLiveData<HomeTabs.Tab> selectedTabLiveData) {
    instance.selectedTabLiveData = selectedTabLiveData;
  }

  public static void injectObserveDisplayAveragesUseCase(TabsViewModel instance,
      ObserveDisplayAveragesUseCase observeDisplayAveragesUseCase) {
    instance.observeDisplayAveragesUseCase = observeDisplayAveragesUseCase;
  }

  public static void injectObserveNewNotificationCountUseCase(TabsViewModel instance,
      ObserveNewNotificationCountUseCase observeNewNotificationCountUseCase) {
    instance.observeNewNotificationCountUseCase = observeNewNotificationCountUseCase;
  }

  /**
   * Sets settingsManager alone, so one dependency can be replaced without running the full
   * injectMembers sequence.
   */
  public static void injectSettingsManager(TabsViewModel instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectObserveLastBodyTypeModelUseCase(TabsViewModel instance,
      ObserveLastBodyTypeModelUseCase observeLastBodyTypeModelUseCase) {
    instance.observeLastBodyTypeModelUseCase = observeLastBodyTypeModelUseCase;
  }

  public static void injectSetHasSeenConnectUseCase(TabsViewModel instance,
      SetHasSeenConnectUseCase setHasSeenConnectUseCase) {
    instance.setHasSeenConnectUseCase = setHasSeenConnectUseCase;
  }

  /**
   * Runs last in injectMembers, so this field is left unset whenever any earlier provider throws.
   */
  public static void injectGetHasSeenConnectUseCase(TabsViewModel instance,
      GetHasSeenConnectUseCase getHasSeenConnectUseCase) {
    instance.getHasSeenConnectUseCase = getHasSeenConnectUseCase;
  }
}
