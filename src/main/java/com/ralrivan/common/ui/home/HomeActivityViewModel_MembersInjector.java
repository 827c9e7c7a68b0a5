/*
 * Fills the sixteen dependency fields of an existing HomeActivityViewModel from Providers captured
 * when the injector is built. Nothing is fetched at construction. Each injectMembers call asks
 * every provider for a value and writes it into the instance, starting with the authorization
 * manager that the base view model owns, which is set through
 * BaseAuthorizedActivityViewModel_MembersInjector. The remaining fields follow one by one through
 * the static inject methods, each of which sets a single field and can also be called on its own.
 */
package com.ralrivan.common.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.common.mvvm.NavigationResolver;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetGppNotificationsUseCase;
import com.ralrivan.common.domain.GetLastBodyTypeUseCase;
import com.ralrivan.common.domain.GetShareCodeUseCase;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase;
import com.ralrivan.common.domain.ObserveLatestScanDataModelUseCase;
import com.ralrivan.common.domain.ObserveLocalSessionsAsScanDataModelsUseCase;
import com.ralrivan.common.domain.SetHasLocalScansUseCase;
import com.ralrivan.common.domain.SetNeedToShowTutorialUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.managers.GppManager;
import com.ralrivan.common.managers.MeasurementsManager;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityViewModel_MembersInjector implements MembersInjector<HomeActivityViewModel> {
  /**
   * This provider feeds the base class injector rather than a field declared on this view model;
   * see injectMembers.
   */
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  /**
   * Its type matches what HomeModule_ProvideNavigationLiveDataFactory supplies: a MutableLiveData
   * of Event values wrapping a BaseNavigation.
   */
  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider;

  private final Provider<SetHasLocalScansUseCase> setHasLocalScansUseCaseProvider;

  private final Provider<CommonApp> commonAppProvider;

  /**
   * The resolver is typed on HomeActivityViewModel itself, so the value it yields is bound to this
   * view model class.
   */
  private final Provider<NavigationResolver<HomeActivityViewModel>> navigationResolverProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<ObserveLatestScanDataModelUseCase> observeLatestScanDataModelUseCaseProvider;

  private final Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider;

  private final Provider<ObserveLocalSessionsAsScanDataModelsUseCase> observeLocalSessionsAsScanDataModelsUseCaseProvider;

  private final Provider<SetNeedToShowTutorialUseCase> setNeedToShowTutorialUseCaseProvider;

  private final Provider<GetLastBodyTypeUseCase> getLastBodyTypeUseCaseProvider;

  /**
   * The name says body type, but this provider and the field it fills hold an
   * ObserveLastBodyTypeModelUseCase.
   */
  private final Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeUseCaseProvider;

  private final Provider<GetGppNotificationsUseCase> getGppNotificationsUseCaseProvider;

  private final Provider<MeasurementsManager> measurementsManagerProvider;

  private final Provider<GetShareCodeUseCase> getShareCodeUseCaseProvider;

  private final Provider<GppManager> gppManagerProvider;

  /**
   * Stores the providers without calling them. The parameter order must match create and the field
   * list; every parameter has a distinct Provider type, so a mix-up in a call would not compile.
   */
  public HomeActivityViewModel_MembersInjector(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<SetHasLocalScansUseCase> setHasLocalScansUseCaseProvider,
      Provider<CommonApp> commonAppProvider,
      Provider<NavigationResolver<HomeActivityViewModel>> navigationResolverProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<ObserveLatestScanDataModelUseCase> observeLatestScanDataModelUseCaseProvider,
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider,
      Provider<ObserveLocalSessionsAsScanDataModelsUseCase> observeLocalSessionsAsScanDataModelsUseCaseProvider,
      Provider<SetNeedToShowTutorialUseCase> setNeedToShowTutorialUseCaseProvider,
      Provider<GetLastBodyTypeUseCase> getLastBodyTypeUseCaseProvider,
      Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeUseCaseProvider,
      Provider<GetGppNotificationsUseCase> getGppNotificationsUseCaseProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<GetShareCodeUseCase> getShareCodeUseCaseProvider,
      Provider<GppManager> gppManagerProvider) {
    // Each provider is kept for the life of the injector and is shared by every instance this
    // injector fills.
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.setHasLocalScansUseCaseProvider = setHasLocalScansUseCaseProvider;
    this.commonAppProvider = commonAppProvider;
    this.navigationResolverProvider = navigationResolverProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.observeLatestScanDataModelUseCaseProvider = observeLatestScanDataModelUseCaseProvider;
    this.observeAllScanDataModelsUseCaseProvider = observeAllScanDataModelsUseCaseProvider;
    this.observeLocalSessionsAsScanDataModelsUseCaseProvider = observeLocalSessionsAsScanDataModelsUseCaseProvider;
    this.setNeedToShowTutorialUseCaseProvider = setNeedToShowTutorialUseCaseProvider;
    this.getLastBodyTypeUseCaseProvider = getLastBodyTypeUseCaseProvider;
    this.observeLastBodyTypeUseCaseProvider = observeLastBodyTypeUseCaseProvider;
    this.getGppNotificationsUseCaseProvider = getGppNotificationsUseCaseProvider;
    this.measurementsManagerProvider = measurementsManagerProvider;
    this.getShareCodeUseCaseProvider = getShareCodeUseCaseProvider;
    this.gppManagerProvider = gppManagerProvider;
  }

  /**
   * Static factory that forwards all sixteen providers to the constructor unchanged. It adds no
   * null checks, so a null provider surfaces only as a NullPointerException when injectMembers
   * calls get on it.
   */
  public static MembersInjector<HomeActivityViewModel> create(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<SetHasLocalScansUseCase> setHasLocalScansUseCaseProvider,
      Provider<CommonApp> commonAppProvider,
      Provider<NavigationResolver<HomeActivityViewModel>> navigationResolverProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<ObserveLatestScanDataModelUseCase> observeLatestScanDataModelUseCaseProvider,
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider,
      Provider<ObserveLocalSessionsAsScanDataModelsUseCase> observeLocalSessionsAsScanDataModelsUseCaseProvider,
      Provider<SetNeedToShowTutorialUseCase> setNeedToShowTutorialUseCaseProvider,
      Provider<GetLastBodyTypeUseCase> getLastBodyTypeUseCaseProvider,
      Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeUseCaseProvider,
      Provider<GetGppNotificationsUseCase> getGppNotificationsUseCaseProvider,
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<GetShareCodeUseCase> getShareCodeUseCaseProvider,
      Provider<GppManager> gppManagerProvider) {
    return new HomeActivityViewModel_MembersInjector(authorizationManagerProvider, navigateLiveDataProvider, setHasLocalScansUseCaseProvider, commonAppProvider, navigationResolverProvider, amplifyObserveProfileUseCaseProvider, observeLatestScanDataModelUseCaseProvider, observeAllScanDataModelsUseCaseProvider, observeLocalSessionsAsScanDataModelsUseCaseProvider, setNeedToShowTutorialUseCaseProvider, getLastBodyTypeUseCaseProvider, observeLastBodyTypeUseCaseProvider, getGppNotificationsUseCaseProvider, measurementsManagerProvider, getShareCodeUseCaseProvider, gppManagerProvider);
  }

  /**
   * Runs the whole injection for one instance with one get per provider, so whether instances are
   * shared between view models depends on each provider's binding. Returned values, including
   * null, are assigned without any check.
   */
  @Override
  public void injectMembers(HomeActivityViewModel instance) {
    // The base class field goes first, before any field declared on HomeActivityViewModel, through
    // the static method of the base class injector.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    // Providers are asked one at a time in this order, so if one throws, the fields above it are
    // already set on the instance and the ones below stay unset.
    injectSetHasLocalScansUseCase(instance, setHasLocalScansUseCaseProvider.get());
    injectCommonApp(instance, commonAppProvider.get());
    injectNavigationResolver(instance, navigationResolverProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectObserveLatestScanDataModelUseCase(instance, observeLatestScanDataModelUseCaseProvider.get());
    injectObserveAllScanDataModelsUseCase(instance, observeAllScanDataModelsUseCaseProvider.get());
    injectObserveLocalSessionsAsScanDataModelsUseCase(instance, observeLocalSessionsAsScanDataModelsUseCaseProvider.get());
    injectSetNeedToShowTutorialUseCase(instance, setNeedToShowTutorialUseCaseProvider.get());
    injectGetLastBodyTypeUseCase(instance, getLastBodyTypeUseCaseProvider.get());
    injectObserveLastBodyTypeUseCase(instance, observeLastBodyTypeUseCaseProvider.get());
    injectGetGppNotificationsUseCase(instance, getGppNotificationsUseCaseProvider.get());
    injectMeasurementsManager(instance, measurementsManagerProvider.get());
    injectGetShareCodeUseCase(instance, getShareCodeUseCaseProvider.get());
    injectGppManager(instance, gppManagerProvider.get());
  }

  public static void injectNavigateLiveData(HomeActivityViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigateLiveData) {
    // Like every setter below, this writes the field directly, so the fields of
    // HomeActivityViewModel must stay visible within this package.
    instance.navigateLiveData = navigateLiveData;
  }

  public static void injectSetHasLocalScansUseCase(HomeActivityViewModel instance,
      SetHasLocalScansUseCase setHasLocalScansUseCase) {
    instance.setHasLocalScansUseCase = setHasLocalScansUseCase;
  }

  public static void injectCommonApp(HomeActivityViewModel instance, CommonApp commonApp) {
    instance.commonApp = commonApp;
  }

  public static void injectNavigationResolver(HomeActivityViewModel instance,
      NavigationResolver<HomeActivityViewModel> navigationResolver) {
    instance.navigationResolver = navigationResolver;
  }

  public static void injectAmplifyObserveProfileUseCase(HomeActivityViewModel instance,
      AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  public static void injectObserveLatestScanDataModelUseCase(HomeActivityViewModel instance,
      ObserveLatestScanDataModelUseCase observeLatestScanDataModelUseCase) {
    instance.observeLatestScanDataModelUseCase = observeLatestScanDataModelUseCase;
  }

  public static void injectObserveAllScanDataModelsUseCase(HomeActivityViewModel instance,
      ObserveAllScanDataModelsUseCase observeAllScanDataModelsUseCase) {
    instance.observeAllScanDataModelsUseCase = observeAllScanDataModelsUseCase;
  }

  public static void injectObserveLocalSessionsAsScanDataModelsUseCase(
      HomeActivityViewModel instance,
      ObserveLocalSessionsAsScanDataModelsUseCase observeLocalSessionsAsScanDataModelsUseCase) {
    instance.observeLocalSessionsAsScanDataModelsUseCase = observeLocalSessionsAsScanDataModelsUseCase;
  }

  public static void injectSetNeedToShowTutorialUseCase(HomeActivityViewModel instance,
      SetNeedToShowTutorialUseCase setNeedToShowTutorialUseCase) {
    instance.setNeedToShowTutorialUseCase = setNeedToShowTutorialUseCase;
  }

  public static void injectGetLastBodyTypeUseCase(HomeActivityViewModel instance,
      GetLastBodyTypeUseCase getLastBodyTypeUseCase) {
    instance.getLastBodyTypeUseCase = getLastBodyTypeUseCase;
  }

  public static void injectObserveLastBodyTypeUseCase(HomeActivityViewModel instance,
      ObserveLastBodyTypeModelUseCase observeLastBodyTypeUseCase) {
    // Assigns to observeLastBodyTypeUseCase even though the value is an
    // ObserveLastBodyTypeModelUseCase; renaming either side means updating this method, its
    // provider field and injectMembers together.
    instance.observeLastBodyTypeUseCase = observeLastBodyTypeUseCase;
  }

  public static void injectGetGppNotificationsUseCase(HomeActivityViewModel instance,
      GetGppNotificationsUseCase getGppNotificationsUseCase) {
    instance.getGppNotificationsUseCase = getGppNotificationsUseCase;
  }

  public static void injectMeasurementsManager(HomeActivityViewModel instance,
      MeasurementsManager measurementsManager) {
    instance.measurementsManager = measurementsManager;
  }

  public static void injectGetShareCodeUseCase(HomeActivityViewModel instance,
      GetShareCodeUseCase getShareCodeUseCase) {
    instance.getShareCodeUseCase = getShareCodeUseCase;
  }

  public static void injectGppManager(HomeActivityViewModel instance, GppManager gppManager) {
    // This is the last field that injectMembers sets. For this injector to fill a new dependency
    // on HomeActivityViewModel, it needs a provider field, a constructor parameter and a create
    // parameter in the same position, a line in injectMembers, and a setter like this one.
    instance.gppManager = gppManager;
  }
}
