/*
 * Supplies the home-area view models with their dependencies by filling their fields after they
 * have been constructed. Each inject method passes values one at a time to that view model's
 * members-injector. Use cases are built new on every call from managers that the AppComponent
 * exposes. Only two objects are held for the life of the component: the navigation MutableLiveData
 * and the scan-id Observable. HomeModule makes each of them once, and DoubleCheck caches them, so
 * every view model injected by one component sees the same instance. A component comes only from
 * Builder, which requires an AppComponent, and the constructor finishes initialize before any
 * inject method can run.
 */
package com.ralrivan.common.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.google.common.base.Optional;
import com.ralrivan.common.AppComponent;
import com.ralrivan.common.domain.DeleteAmplifyScanDataModelUseCase;
import com.ralrivan.common.domain.GetAllDisplayBodyTypeModelUseCase;
import com.ralrivan.common.domain.GetBodyTypeModelByCreateDateUseCase;
import com.ralrivan.common.domain.GetEnabledToShowTypesUseCase;
import com.ralrivan.common.domain.GetGppNotificationsUseCase;
import com.ralrivan.common.domain.GetHasLocalScansUseCase;
import com.ralrivan.common.domain.GetHasSeenConnectUseCase;
import com.ralrivan.common.domain.GetIsLowDetailsViewUseCase;
import com.ralrivan.common.domain.GetIsMetricUseCase;
import com.ralrivan.common.domain.GetLastBodyTypeUseCase;
import com.ralrivan.common.domain.GetShareCodeUseCase;
import com.ralrivan.common.domain.GetWeightUpdateDateUseCase;
import com.ralrivan.common.domain.LoadModelUseCase;
import com.ralrivan.common.domain.ObserveAllBodyType;
import com.ralrivan.common.domain.ObserveAllGoalsUseCase;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.ObserveDisplayAveragesUseCase;
import com.ralrivan.common.domain.ObserveFirstBodyTypeModelUseCase;
import com.ralrivan.common.domain.ObserveFutureSelfStatusUseCase;
import com.ralrivan.common.domain.ObserveIsMetricUseCase;
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase;
import com.ralrivan.common.domain.ObserveLatestScanDataModelUseCase;
import com.ralrivan.common.domain.ObserveLocalSessionsAsScanDataModelsUseCase;
import com.ralrivan.common.domain.ObserveMeasurementHistoryItemsUseCase;
import com.ralrivan.common.domain.ObserveNewNotificationCountUseCase;
import com.ralrivan.common.domain.SetDisplayAveragesUseCase;
import com.ralrivan.common.domain.SetHasLocalScansUseCase;
import com.ralrivan.common.domain.SetHasSeenConnectUseCase;
import com.ralrivan.common.domain.SetIsLowDetailsViewUseCase;
import com.ralrivan.common.domain.SetIsMetricUseCase;
import com.ralrivan.common.domain.SetNeedToShowTutorialUseCase;
import com.ralrivan.common.domain.UpdateCognitoNameUseCase;
import com.ralrivan.common.domain.amplify.AmplifyDeleteProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifyGetFutureSelfValuesUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifySetProfileNameUseCase;
import com.ralrivan.common.domain.amplify.VerifyScanDeleteUseCase;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;
import com.ralrivan.common.ui.compareScans.CompareScansActivityViewModel;
import com.ralrivan.common.ui.compareScans.CompareScansActivityViewModel_MembersInjector;
import com.ralrivan.common.ui.home.goals.GoalsFragmentViewModel;
import com.ralrivan.common.ui.home.goals.GoalsFragmentViewModel_MembersInjector;
import com.ralrivan.common.ui.home.measurements.MeasurementsViewModel;
import com.ralrivan.common.ui.home.measurements.MeasurementsViewModel_MembersInjector;
import com.ralrivan.common.ui.home.scan.ScanFragmentViewModel;
import com.ralrivan.common.ui.home.scan.ScanFragmentViewModel_MembersInjector;
import com.ralrivan.common.ui.home.stylist.StylistFragmentViewModel;
import com.ralrivan.common.ui.home.stylist.StylistFragmentViewModel_MembersInjector;
import com.ralrivan.common.ui.model.ModelFragmentViewModel;
import com.ralrivan.common.ui.model.ModelFragmentViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Implements HomeComponent with one inject overload per view model type, and each overload
 * forwards to a private helper of the same shape. Apart from the two cached providers, nothing is
 * kept between calls. Injecting the same view model twice gives it fresh use case instances, but
 * the same navigation LiveData and scan-id Observable.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Source of every app-wide manager, such as profile, settings, measurements, goals and model. It
   * is read again on every getter and inject call and never cached here, so whether two view
   * models share a manager depends only on what AppComponent returns each time.
   */
  private final AppComponent appComponent;

  /**
   * A single navigation channel shared by the activity, settings, stylist, measurements, goals,
   * tabs, scan-status-history and scan view models. An Event posted by any of them reaches every
   * observer of the same LiveData inside this component. A second component would hold a separate
   * one.
   */
  private Provider<MutableLiveData<Event<BaseNavigation>>> provideNavigationLiveDataProvider;

  /**
   * Cached like the navigation provider, but only ModelFragmentViewModel receives it, in
   * injectModelFragmentViewModel.
   */
  private Provider<Observable<Optional<String>>> provideScanIdObservableProvider;

  /**
   * Private, so only Builder.build reaches it, after it has checked that an AppComponent is
   * present. The appComponent field is stored before initialize, and both providers are assigned
   * before the constructor returns, so no inject call can see an unset provider.
   */
  private DaggerHomeComponent(HomeModule homeModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(homeModuleParam, appComponentParam);
  }

  /**
   * Each call returns a new Builder with no module and no AppComponent set. Callers must call
   * appComponent(...) before build(), or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every private get... method works the same way: it builds a new use case on each call and
   * passes in the managers the use case needs from AppComponent. Each manager goes through
   * Preconditions.checkNotNull, so a null from AppComponent fails at once with
   * NullPointerException, instead of leaving a null inside the use case.
   */
  private SetHasLocalScansUseCase getSetHasLocalScansUseCase() {
    return new SetHasLocalScansUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyObserveProfileUseCase getAmplifyObserveProfileUseCase() {
    return new AmplifyObserveProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs the measurements manager, as do the scan-data, body-type, notification and delete use
   * cases below. Those all share that manager only if AppComponent hands back the same object.
   */
  private ObserveLatestScanDataModelUseCase getObserveLatestScanDataModelUseCase() {
    return new ObserveLatestScanDataModelUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveAllScanDataModelsUseCase getObserveAllScanDataModelsUseCase() {
    return new ObserveAllScanDataModelsUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveLocalSessionsAsScanDataModelsUseCase getObserveLocalSessionsAsScanDataModelsUseCase() {
    return new ObserveLocalSessionsAsScanDataModelsUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetNeedToShowTutorialUseCase getSetNeedToShowTutorialUseCase() {
    return new SetNeedToShowTutorialUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetLastBodyTypeUseCase getGetLastBodyTypeUseCase() {
    return new GetLastBodyTypeUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used directly by four view models and also nested inside the body-type observers. One history
   * injection therefore builds three separate instances of it.
   */
  private ObserveIsMetricUseCase getObserveIsMetricUseCase() {
    return new ObserveIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveLastBodyTypeModelUseCase getObserveLastBodyTypeModelUseCase() {
    // Built from three parts: the common app, the measurements manager and a new
    // ObserveIsMetricUseCase from getObserveIsMetricUseCase. Those parts are created in argument
    // order, so a null common app fails before the measurements manager is asked for.
    return new ObserveLastBodyTypeModelUseCase(Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"), getObserveIsMetricUseCase());
  }

  private GetGppNotificationsUseCase getGetGppNotificationsUseCase() {
    return new GetGppNotificationsUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetShareCodeUseCase getGetShareCodeUseCase() {
    return new GetShareCodeUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveDisplayAveragesUseCase getObserveDisplayAveragesUseCase() {
    return new ObserveDisplayAveragesUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetHasLocalScansUseCase getGetHasLocalScansUseCase() {
    return new GetHasLocalScansUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetIsMetricUseCase getSetIsMetricUseCase() {
    // Needs both the settings manager and the goals manager, so injecting SettingsViewModel fails
    // if either one is null, even though the settings screen gets no goals manager directly.
    return new SetIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetDisplayAveragesUseCase getSetDisplayAveragesUseCase() {
    return new SetDisplayAveragesUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyLogoutUseCase getAmplifyLogoutUseCase() {
    // Takes seven managers: authorization, profile, settings, model, common app, measure type and
    // measurements. All seven are checked in that order, and one null stops the whole
    // SettingsViewModel injection partway through. Fields already set on that instance stay set.
    return new AmplifyLogoutUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasureTypeManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyDeleteProfileUseCase getAmplifyDeleteProfileUseCase() {
    return new AmplifyDeleteProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifySetProfileNameUseCase getAmplifySetProfileNameUseCase() {
    return new AmplifySetProfileNameUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private UpdateCognitoNameUseCase getUpdateCognitoNameUseCase() {
    return new UpdateCognitoNameUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveFirstBodyTypeModelUseCase getObserveFirstBodyTypeModelUseCase() {
    // Has the same shape as getObserveLastBodyTypeModelUseCase: common app, measurements manager
    // and its own metric observer.
    return new ObserveFirstBodyTypeModelUseCase(Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"), getObserveIsMetricUseCase());
  }

  private ObserveMeasurementHistoryItemsUseCase getObserveMeasurementHistoryItemsUseCase() {
    // Composes three use cases. The first-body-type observer and the last-body-type observer each
    // bring their own ObserveIsMetricUseCase, and a third instance is passed directly. For
    // example, one injectHistoryFragmentViewModel call creates this object, two body-type
    // observers and three metric observers, six objects in all.
    return new ObserveMeasurementHistoryItemsUseCase(getObserveFirstBodyTypeModelUseCase(), getObserveLastBodyTypeModelUseCase(), getObserveIsMetricUseCase());
  }

  private GetIsMetricUseCase getGetIsMetricUseCase() {
    return new GetIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetAllDisplayBodyTypeModelUseCase getGetAllDisplayBodyTypeModelUseCase() {
    // Unlike the observing body-type use cases, this one and
    // getGetBodyTypeModelByCreateDateUseCase take a GetIsMetricUseCase, not an
    // ObserveIsMetricUseCase.
    return new GetAllDisplayBodyTypeModelUseCase(Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"), getGetIsMetricUseCase());
  }

  private GetWeightUpdateDateUseCase getGetWeightUpdateDateUseCase() {
    return new GetWeightUpdateDateUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveAllGoalsUseCase getObserveAllGoalsUseCase() {
    return new ObserveAllGoalsUseCase(Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveAllBodyType getObserveAllBodyType() {
    return new ObserveAllBodyType(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveNewNotificationCountUseCase getObserveNewNotificationCountUseCase() {
    return new ObserveNewNotificationCountUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetHasSeenConnectUseCase getSetHasSeenConnectUseCase() {
    // Needs the goals manager as well as the settings manager, while its getter counterpart
    // getGetHasSeenConnectUseCase below needs only settings.
    return new SetHasSeenConnectUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetHasSeenConnectUseCase getGetHasSeenConnectUseCase() {
    return new GetHasSeenConnectUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteAmplifyScanDataModelUseCase getDeleteAmplifyScanDataModelUseCase() {
    return new DeleteAmplifyScanDataModelUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private VerifyScanDeleteUseCase getVerifyScanDeleteUseCase() {
    return new VerifyScanDeleteUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetBodyTypeModelByCreateDateUseCase getGetBodyTypeModelByCreateDateUseCase() {
    return new GetBodyTypeModelByCreateDateUseCase(Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"), getGetIsMetricUseCase());
  }

  private GetIsLowDetailsViewUseCase getGetIsLowDetailsViewUseCase() {
    return new GetIsLowDetailsViewUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetIsLowDetailsViewUseCase getSetIsLowDetailsViewUseCase() {
    return new SetIsLowDetailsViewUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyGetFutureSelfValuesUseCase getAmplifyGetFutureSelfValuesUseCase() {
    // The only use case here that takes both the measurements manager and the profile manager. It
    // is used only by ModelFragmentViewModel.
    return new AmplifyGetFutureSelfValuesUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadModelUseCase getLoadModelUseCase() {
    return new LoadModelUseCase(Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final HomeModule homeModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider wraps the HomeModule factory. The first get() calls the module method
    // and keeps its result, and later calls, from any thread, return that same result. The module
    // method therefore runs at most once per component, and only when a view model first needs
    // navigation.
    this.provideNavigationLiveDataProvider = DoubleCheck.provider(HomeModule_ProvideNavigationLiveDataFactory.create(homeModuleParam));
    // Cached the same way. The Observable is created on the first ModelFragmentViewModel
    // injection, and later injections reuse it.
    this.provideScanIdObservableProvider = DoubleCheck.provider(HomeModule_ProvideScanIdObservableFactory.create(homeModuleParam));
  }

  @Override
  public void inject(HomeActivityViewModel model) {
    // Each public inject overload throws away the instance the helper returns. Its only effect is
    // filling the fields of the given view model, which stay unset until this call.
    injectHomeActivityViewModel(model);
  }

  @Override
  public void inject(SettingsViewModel model) {
    injectSettingsViewModel(model);
  }

  @Override
  public void inject(StylistFragmentViewModel model) {
    injectStylistFragmentViewModel(model);
  }

  @Override
  public void inject(HistoryFragmentViewModel model) {
    injectHistoryFragmentViewModel(model);
  }

  @Override
  public void inject(MeasurementsViewModel model) {
    injectMeasurementsViewModel(model);
  }

  @Override
  public void inject(GoalsFragmentViewModel model) {
    injectGoalsFragmentViewModel(model);
  }

  @Override
  public void inject(TabsViewModel model) {
    injectTabsViewModel(model);
  }

  @Override
  public void inject(ScanStatusHistoryViewModel model) {
    injectScanStatusHistoryViewModel(model);
  }

  @Override
  public void inject(CompareScansActivityViewModel model) {
    injectCompareScansActivityViewModel(model);
  }

  @Override
  public void inject(ModelFragmentViewModel model) {
    injectModelFragmentViewModel(model);
  }

  @Override
  public void inject(ScanFragmentViewModel model) {
    injectScanFragmentViewModel(model);
  }

  private HomeActivityViewModel injectHomeActivityViewModel(HomeActivityViewModel instance) {
    // The authorization manager is set through the BaseAuthorizedActivityViewModel injector before
    // the HomeActivityViewModel fields, so the base-class field is filled first.
    // CompareScansActivityViewModel gets the same step.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    // The first view model to call get() creates the shared navigation LiveData. Every later
    // injection in this component receives the same object.
    HomeActivityViewModel_MembersInjector.injectNavigateLiveData(instance, provideNavigationLiveDataProvider.get());
    HomeActivityViewModel_MembersInjector.injectSetHasLocalScansUseCase(instance, getSetHasLocalScansUseCase());
    HomeActivityViewModel_MembersInjector.injectCommonApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    // The navigation resolver comes from AppComponent, not HomeModule, so it is not cached by this
    // component.
    HomeActivityViewModel_MembersInjector.injectNavigationResolver(instance, Preconditions.checkNotNull(appComponent.provideHomeNavigationResolver(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    HomeActivityViewModel_MembersInjector.injectObserveLatestScanDataModelUseCase(instance, getObserveLatestScanDataModelUseCase());
    HomeActivityViewModel_MembersInjector.injectObserveAllScanDataModelsUseCase(instance, getObserveAllScanDataModelsUseCase());
    HomeActivityViewModel_MembersInjector.injectObserveLocalSessionsAsScanDataModelsUseCase(instance, getObserveLocalSessionsAsScanDataModelsUseCase());
    HomeActivityViewModel_MembersInjector.injectSetNeedToShowTutorialUseCase(instance, getSetNeedToShowTutorialUseCase());
    HomeActivityViewModel_MembersInjector.injectGetLastBodyTypeUseCase(instance, getGetLastBodyTypeUseCase());
    // Receives ObserveLastBodyTypeModelUseCase, which brings its own metric observer, separate
    // from any other in this view model.
    HomeActivityViewModel_MembersInjector.injectObserveLastBodyTypeUseCase(instance, getObserveLastBodyTypeModelUseCase());
    HomeActivityViewModel_MembersInjector.injectGetGppNotificationsUseCase(instance, getGetGppNotificationsUseCase());
    // This view model receives the measurements manager directly, and also inside several of the
    // use cases injected above.
    HomeActivityViewModel_MembersInjector.injectMeasurementsManager(instance, Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityViewModel_MembersInjector.injectGetShareCodeUseCase(instance, getGetShareCodeUseCase());
    // The last field set, so a null GPP manager fails only after every earlier field has been
    // filled.
    HomeActivityViewModel_MembersInjector.injectGppManager(instance, Preconditions.checkNotNull(appComponent.provideGppManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    // Receives both the observing and the setting use cases for the metric flag and for display
    // averages, and each is a new instance.
    SettingsViewModel_MembersInjector.injectObserveIsMetricUseCase(instance, getObserveIsMetricUseCase());
    SettingsViewModel_MembersInjector.injectObserveDisplayAveragesUseCase(instance, getObserveDisplayAveragesUseCase());
    SettingsViewModel_MembersInjector.injectGetHasLocalScansUseCase(instance, getGetHasLocalScansUseCase());
    SettingsViewModel_MembersInjector.injectSetIsMetricUseCase(instance, getSetIsMetricUseCase());
    SettingsViewModel_MembersInjector.injectSetDisplayAveragesUseCase(instance, getSetDisplayAveragesUseCase());
    SettingsViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    SettingsViewModel_MembersInjector.injectAmplifyLogOutUseCase(instance, getAmplifyLogoutUseCase());
    // The same navigation LiveData as the home activity, so settings can post navigation events
    // that the other screens observe.
    SettingsViewModel_MembersInjector.injectNavigationLiveData(instance, provideNavigationLiveDataProvider.get());
    SettingsViewModel_MembersInjector.injectAmplifyDeleteProfileUseCase(instance, getAmplifyDeleteProfileUseCase());
    // Receives the model manager directly, while getAmplifyLogoutUseCase also pulls one from
    // AppComponent for logout.
    SettingsViewModel_MembersInjector.injectModelManager(instance, Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"));
    SettingsViewModel_MembersInjector.injectAmplifySetProfileNameUseCase(instance, getAmplifySetProfileNameUseCase());
    SettingsViewModel_MembersInjector.injectUpdateCognitoNameUseCase(instance, getUpdateCognitoNameUseCase());
    SettingsViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StylistFragmentViewModel injectStylistFragmentViewModel(StylistFragmentViewModel instance) {
    // Needs only the common app, navigation, the profile observer, the scan-data observer and the
    // settings manager. No use case here needs the goals manager.
    StylistFragmentViewModel_MembersInjector.injectCommonApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    StylistFragmentViewModel_MembersInjector.injectNavigateLiveData(instance, provideNavigationLiveDataProvider.get());
    StylistFragmentViewModel_MembersInjector.injectObserveAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    StylistFragmentViewModel_MembersInjector.injectObserveAllScanDataModelsUseCase(instance, getObserveAllScanDataModelsUseCase());
    StylistFragmentViewModel_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HistoryFragmentViewModel injectHistoryFragmentViewModel(
      HistoryFragmentViewModel instance) {
    // Its only dependency is the composed history use case, which internally holds two body-type
    // observers and three metric observers.
    HistoryFragmentViewModel_MembersInjector.injectObserveMeasurementHistoryItemsUseCase(instance, getObserveMeasurementHistoryItemsUseCase());
    return instance;
  }

  private MeasurementsViewModel injectMeasurementsViewModel(MeasurementsViewModel instance) {
    // The body-type list comes from the use case that reads the metric flag once, while
    // getObserveIsMetricUseCase below supplies a separate stream of changes to that flag.
    MeasurementsViewModel_MembersInjector.injectGetAllDisplayBodyTypeModelUseCase(instance, getGetAllDisplayBodyTypeModelUseCase());
    MeasurementsViewModel_MembersInjector.injectGetWeightUpdateDateUseCase(instance, getGetWeightUpdateDateUseCase());
    MeasurementsViewModel_MembersInjector.injectNavigateLiveData(instance, provideNavigationLiveDataProvider.get());
    MeasurementsViewModel_MembersInjector.injectObserveIsMetricUseCase(instance, getObserveIsMetricUseCase());
    // Built with no arguments and taken neither from AppComponent nor from HomeModule. Each
    // injection makes its own instance with nothing passed in.
    MeasurementsViewModel_MembersInjector.injectGetEnabledToShowTypesUseCase(instance, new GetEnabledToShowTypesUseCase());
    MeasurementsViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GoalsFragmentViewModel injectGoalsFragmentViewModel(GoalsFragmentViewModel instance) {
    GoalsFragmentViewModel_MembersInjector.injectNavigateLiveData(instance, provideNavigationLiveDataProvider.get());
    // The field set by injectGetAllGoalsUseCase receives the result of getObserveAllGoalsUseCase,
    // which is built from the goals manager.
    GoalsFragmentViewModel_MembersInjector.injectGetAllGoalsUseCase(instance, getObserveAllGoalsUseCase());
    GoalsFragmentViewModel_MembersInjector.injectGetLastBodyTypeUseCase(instance, getGetLastBodyTypeUseCase());
    // Gets a new ObserveAllBodyType instance. CompareScansActivityViewModel builds its own
    // instance from the same kind of measurements manager.
    GoalsFragmentViewModel_MembersInjector.injectObserveAllBodyType(instance, getObserveAllBodyType());
    GoalsFragmentViewModel_MembersInjector.injectObserveIsMetricUseCase(instance, getObserveIsMetricUseCase());
    return instance;
  }

  private TabsViewModel injectTabsViewModel(TabsViewModel instance) {
    TabsViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    TabsViewModel_MembersInjector.injectNavigationLiveData(instance, provideNavigationLiveDataProvider.get());
    // The selected-tab value comes from AppComponent rather than HomeModule, so this component
    // does not scope it the way it scopes navigation.
    TabsViewModel_MembersInjector.injectSelectedTabLiveData(instance, Preconditions.checkNotNull(appComponent.provideSelectedTab(), "Cannot return null from a non-@Nullable component method"));
    TabsViewModel_MembersInjector.injectObserveDisplayAveragesUseCase(instance, getObserveDisplayAveragesUseCase());
    TabsViewModel_MembersInjector.injectObserveNewNotificationCountUseCase(instance, getObserveNewNotificationCountUseCase());
    TabsViewModel_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
    // Both the settings manager and several settings-based use cases are injected here. The view
    // model can read settings directly or through the use cases.
    TabsViewModel_MembersInjector.injectObserveLastBodyTypeModelUseCase(instance, getObserveLastBodyTypeModelUseCase());
    // The set and get variants for the has-seen-connect flag are separate objects. Only the setter
    // also holds the goals manager.
    TabsViewModel_MembersInjector.injectSetHasSeenConnectUseCase(instance, getSetHasSeenConnectUseCase());
    TabsViewModel_MembersInjector.injectGetHasSeenConnectUseCase(instance, getGetHasSeenConnectUseCase());
    return instance;
  }

  private ScanStatusHistoryViewModel injectScanStatusHistoryViewModel(
      ScanStatusHistoryViewModel instance) {
    // Scan history combines two sources, the stored scan data models and the local sessions mapped
    // to scan data models, and each comes from its own use case.
    ScanStatusHistoryViewModel_MembersInjector.injectObserveAllScanDataModelsUseCase(instance, getObserveAllScanDataModelsUseCase());
    // Delete and verify-delete both wrap the measurements manager, each in a separate instance.
    ScanStatusHistoryViewModel_MembersInjector.injectDeleteAmplifyScanDataModel(instance, getDeleteAmplifyScanDataModelUseCase());
    ScanStatusHistoryViewModel_MembersInjector.injectNavigationLiveData(instance, provideNavigationLiveDataProvider.get());
    ScanStatusHistoryViewModel_MembersInjector.injectObserveLocalSessionsAsScanDataModelsUseCase(instance, getObserveLocalSessionsAsScanDataModelsUseCase());
    ScanStatusHistoryViewModel_MembersInjector.injectVerifyScanDeleteUseCase(instance, getVerifyScanDeleteUseCase());
    ScanStatusHistoryViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CompareScansActivityViewModel injectCompareScansActivityViewModel(
      CompareScansActivityViewModel instance) {
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    // This view model also gets the authorization manager first through the base-class injector,
    // then two body-type use cases. Unlike HomeActivityViewModel, it receives no navigation
    // LiveData.
    CompareScansActivityViewModel_MembersInjector.injectGetBodyTypeModelByCreateDateUseCase(instance, getGetBodyTypeModelByCreateDateUseCase());
    CompareScansActivityViewModel_MembersInjector.injectObserveAllBodyType(instance, getObserveAllBodyType());
    return instance;
  }

  private ModelFragmentViewModel injectModelFragmentViewModel(ModelFragmentViewModel instance) {
    // This is the largest non-activity injection, with twelve fields. Every manager lookup here
    // can fail with NullPointerException partway through the sequence.
    ModelFragmentViewModel_MembersInjector.injectModelManager(instance, Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"));
    ModelFragmentViewModel_MembersInjector.injectGetIsLowDetailsViewUseCase(instance, getGetIsLowDetailsViewUseCase());
    ModelFragmentViewModel_MembersInjector.injectSetIsLowDetailsViewUseCase(instance, getSetIsLowDetailsViewUseCase());
    ModelFragmentViewModel_MembersInjector.injectObserveLatestScanDataModelUseCase(instance, getObserveLatestScanDataModelUseCase());
    ModelFragmentViewModel_MembersInjector.injectAmplifyGetFutureSelfValuesUseCase(instance, getAmplifyGetFutureSelfValuesUseCase());
    ModelFragmentViewModel_MembersInjector.injectCommonApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    // The field set by injectIsMetricUseCase gets the observing metric use case, not
    // GetIsMetricUseCase.
    ModelFragmentViewModel_MembersInjector.injectIsMetricUseCase(instance, getObserveIsMetricUseCase());
    // The only place the cached scan-id Observable is handed out. The first call here makes
    // HomeModule build it.
    ModelFragmentViewModel_MembersInjector.injectScanIdObservable(instance, provideScanIdObservableProvider.get());
    ModelFragmentViewModel_MembersInjector.injectLoadModelUseCase(instance, getLoadModelUseCase());
    ModelFragmentViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    ModelFragmentViewModel_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
    // Made with no arguments, like GetEnabledToShowTypesUseCase, and independent of AppComponent.
    ModelFragmentViewModel_MembersInjector.injectObserveFutureSelfStatusUseCase(instance, new ObserveFutureSelfStatusUseCase());
    return instance;
  }

  private ScanFragmentViewModel injectScanFragmentViewModel(ScanFragmentViewModel instance) {
    // Needs only navigation and the common app. Calling this first in a component is enough to
    // create the shared navigation LiveData.
    ScanFragmentViewModel_MembersInjector.injectNavigateLiveData(instance, provideNavigationLiveDataProvider.get());
    ScanFragmentViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the module and the parent component before construction. Each setter returns the
   * builder for chaining, and build can be called more than once, giving a separate component each
   * time.
   */
  public static final class Builder {
    /**
     * Optional. build fills in a default HomeModule when this is still null.
     */
    private HomeModule homeModule;

    /**
     * Required. build refuses to continue while this is null.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null argument throws NullPointerException here. It is not treated as "not set", so
      // passing null never falls back to the default module.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once, so the only way to reach build without an AppComponent is never
      // to call this setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeComponent build() {
      // Without an explicit module, a new HomeModule made with its no-argument constructor is
      // used.
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      // Throws IllegalStateException naming AppComponent when appComponent(...) was never called.
      // This happens before any component or provider is created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The new component's providers are set up at once, but each cached value is created only on
      // its first get().
      return new DaggerHomeComponent(homeModule, appComponent);
    }
  }
}
