/*
 * Implements AppComponent as a Dagger object graph. The graph hands out one shared instance of
 * each manager, preferences storage, repository, navigation resolver and the selected-tab
 * LiveData, and fills the fields of objects passed to its inject methods. Builder collects a
 * required AppModule and an optional StorageModule, and the private constructor runs initialize.
 * initialize wraps every module factory in DoubleCheck, so each binding is created on its first
 * get() and reused for the component's lifetime. The private get...UseCase helpers build a fresh
 * use case on every call around those shared managers, and each inject method hands its argument
 * to an injectX helper that assigns fields through the matching MembersInjector.
 */
package com.ralrivan.common;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.common.mvvm.NavigationResolver;
import com.common.network.NetworkErrorHandler;
import com.ralrivan.common.domain.AddNotifiedScanIdsUseCase;
import com.ralrivan.common.domain.GetBodyTypeModelByCreateDateUseCase;
import com.ralrivan.common.domain.GetGenderUseCase;
import com.ralrivan.common.domain.GetHeightUseCase;
import com.ralrivan.common.domain.GetIsMetricUseCase;
import com.ralrivan.common.domain.GetProfileDateOfBirthUseCase;
import com.ralrivan.common.domain.GetWeightUseCase;
import com.ralrivan.common.domain.ObserveAllBodyType;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.SetHeightUseCase;
import com.ralrivan.common.domain.SetShareModelUseCase;
import com.ralrivan.common.domain.SetWeightUseCase;
import com.ralrivan.common.domain.SimpleUrlGetUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.managers.AuthorizationManager_MembersInjector;
import com.ralrivan.common.managers.GoalsManager;
import com.ralrivan.common.managers.GoalsManager_MembersInjector;
import com.ralrivan.common.managers.GppManager;
import com.ralrivan.common.managers.GppManager_MembersInjector;
import com.ralrivan.common.managers.MeasureTypeManager;
import com.ralrivan.common.managers.MeasureTypeManager_MembersInjector;
import com.ralrivan.common.managers.MeasurementsManager;
import com.ralrivan.common.managers.MeasurementsManager_MembersInjector;
import com.ralrivan.common.managers.ModelManager;
import com.ralrivan.common.managers.ModelManager_MembersInjector;
import com.ralrivan.common.managers.ProfileManager;
import com.ralrivan.common.managers.ProfileManager_MembersInjector;
import com.ralrivan.common.managers.SettingsManager;
import com.ralrivan.common.managers.SettingsManager_MembersInjector;
import com.ralrivan.common.managers.Share3didManager;
import com.ralrivan.common.managers.Share3didManager_MembersInjector;
import com.ralrivan.common.models.HomeTabs;
import com.ralrivan.common.networking.NetworkingModule;
import com.ralrivan.common.networking.ProxyAdapterImpl;
import com.ralrivan.common.networking.api.RalriVanApiWrapper;
import com.ralrivan.common.networking.api.RalriVanApiWrapper_MembersInjector;
import com.ralrivan.common.persistance.StorageModule;
import com.ralrivan.common.persistance.StorageModule_ProvidePreferencesStorageFactory;
import com.ralrivan.common.persistance.StorageModule_ProvideRepositoryFactory;
import com.ralrivan.common.persistance.db.Repository;
import com.ralrivan.common.persistance.prefs.IStorage;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;
import com.ralrivan.common.ui.addGoals.AddGoalsActivityViewModel;
import com.ralrivan.common.ui.authorization.AuthActivityViewModel;
import com.ralrivan.common.ui.capturing.PersonalDataSource;
import com.ralrivan.common.ui.capturing.PersonalDataSource_MembersInjector;
import com.ralrivan.common.ui.compareScans.CompareScansActivityViewModel;
import com.ralrivan.common.ui.compareScans.CompareScansActivityViewModel_MembersInjector;
import com.ralrivan.common.ui.googleFit.GoogleFitActivityViewModel;
import com.ralrivan.common.ui.googleFit.GoogleFitActivityViewModel_MembersInjector;
import com.ralrivan.common.ui.home.HomeActivityViewModel;
import com.ralrivan.common.ui.scanHistory.ScanHistoryActivityViewModel;
import com.ralrivan.common.ui.scanHistory.ScanHistoryActivityViewModel_MembersInjector;
import com.ralrivan.common.ui.settings.SettingsActivityViewModel;
import com.ralrivan.common.ui.setup.SetupActivityViewModel;
import com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel;
import com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel_MembersInjector;
import com.ralrivan.common.ui.share.AmplifyProcessingFragmentViewModel;
import com.ralrivan.common.ui.share.AmplifyProcessingFragmentViewModel_MembersInjector;
import com.ralrivan.common.ui.splash.SplashActivityViewModel;
import com.ralrivan.common.ui.splash.SplashActivityViewModel_MembersInjector;
import com.ralrivan.common.ui.widgets.model3D.ModelRenderer;
import com.ralrivan.common.upload.UploadManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance of this class is one graph: the DoubleCheck caches live in its instance fields, so
 * two components built from separate builders hold separate managers, storage and resolvers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every Provider field is assigned exactly once in initialize and never reassigned afterwards;
   * each holds a DoubleCheck wrapper, so repeated get() calls on it return the same object.
   */
  private Provider<SettingsManager> provideSettingsManagerProvider;

  private Provider<ProfileManager> provideProfileManagerProvider;

  /**
   * Application binding, separate from the CommonApp binding in provideAppProvider; the
   * preferences storage and repository factories both take this provider as their input.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<IStorage> providePreferencesStorageProvider;

  private Provider<AuthorizationManager> provideAuthorizationManagerProvider;

  private Provider<ModelManager> provideModelManagerProvider;

  /**
   * Shared CommonApp instance; it is read by the provide method, by several use cases and by many
   * of the field injectors below.
   */
  private Provider<CommonApp> provideAppProvider;

  private Provider<MeasureTypeManager> provideMeasureTypeManagerProvider;

  private Provider<MeasurementsManager> provideMeasurementsManagerProvider;

  /**
   * Despite the Resolver suffix, this provider backs both provideUploadManager and the
   * UploadManager fields injected into CommonApp and MeasurementsManager.
   */
  private Provider<UploadManager> provideUploadManagerResolverProvider;

  /**
   * Repository built by StorageModule; the same cached instance is injected into the
   * authorization, profile, measurements, GPP, goals and share managers.
   */
  private Provider<Repository> provideRepositoryProvider;

  private Provider<GoalsManager> provideGoalsManagerProvider;

  private Provider<GppManager> provideGppManagerProvider;

  private Provider<Share3didManager> provideShare3didManagerProvider;

  private Provider<NetworkErrorHandler> provideNetworkErrorHandlerProvider;

  /**
   * A single MutableLiveData shared by every caller of provideSelectedTab, so a tab value set
   * through one holder is observed by all other holders.
   */
  private Provider<MutableLiveData<HomeTabs.Tab>> provideSelectedTabProvider;

  private Provider<NavigationResolver<AuthActivityViewModel>>
      provideAuthNavigationResolverProvider;

  private Provider<NavigationResolver<HomeActivityViewModel>>
      provideHomeNavigationResolverProvider;

  private Provider<NavigationResolver<AddGoalsActivityViewModel>>
      provideAddGoalsNavigationResolverProvider;

  private Provider<NavigationResolver<SetupActivityViewModel>>
      provideSetupNavigationResolverProvider;

  private Provider<NavigationResolver<SettingsActivityViewModel>>
      provideSettingsNavigationResolverProvider;

  /**
   * Private, so a graph can only be built through Builder.build, which has already rejected a
   * missing AppModule and supplied a default StorageModule.
   */
  private DaggerAppComponent(AppModule appModuleParam, StorageModule storageModuleParam) {

    initialize(appModuleParam, storageModuleParam);
  }

  /**
   * Returns a new Builder on every call; builders share no state with each other.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AmplifyLogoutUseCase on every call, but its seven dependencies are the shared
   * scoped instances. The first call can therefore trigger creation of any of those managers
   * through their module factories.
   */
  private AmplifyLogoutUseCase getAmplifyLogoutUseCase() {
    return new AmplifyLogoutUseCase(
        provideAuthorizationManagerProvider.get(),
        provideProfileManagerProvider.get(),
        provideSettingsManagerProvider.get(),
        provideModelManagerProvider.get(),
        provideAppProvider.get(),
        provideMeasureTypeManagerProvider.get(),
        provideMeasurementsManagerProvider.get());
  }

  /**
   * A new wrapper on every call; GppManager, GoalsManager and several view models each get their
   * own instance, all around the one shared ProfileManager.
   */
  private AmplifyObserveProfileUseCase getAmplifyObserveProfileUseCase() {
    return new AmplifyObserveProfileUseCase(provideProfileManagerProvider.get());
  }

  /**
   * A new instance per call, wrapping the shared MeasurementsManager; MeasureTypeManager and
   * CompareScansActivityViewModel each receive a separate one.
   */
  private ObserveAllBodyType getObserveAllBodyType() {
    return new ObserveAllBodyType(provideMeasurementsManagerProvider.get());
  }

  private SetShareModelUseCase getSetShareModelUseCase() {
    return new SetShareModelUseCase(provideProfileManagerProvider.get());
  }

  private GetIsMetricUseCase getGetIsMetricUseCase() {
    return new GetIsMetricUseCase(provideSettingsManagerProvider.get());
  }

  /**
   * Nests another unscoped use case: each call also constructs a new GetIsMetricUseCase. As a
   * result, the scan-history and compare-scans view models never share either object.
   */
  private GetBodyTypeModelByCreateDateUseCase getGetBodyTypeModelByCreateDateUseCase() {
    return new GetBodyTypeModelByCreateDateUseCase(
        provideAppProvider.get(),
        provideMeasurementsManagerProvider.get(),
        getGetIsMetricUseCase());
  }

  /**
   * Gender and date of birth are read through ProfileManager, while metric flag, height and weight
   * go through SettingsManager.
   */
  private GetGenderUseCase getGetGenderUseCase() {
    return new GetGenderUseCase(provideProfileManagerProvider.get());
  }

  private GetHeightUseCase getGetHeightUseCase() {
    return new GetHeightUseCase(provideSettingsManagerProvider.get());
  }

  private GetWeightUseCase getGetWeightUseCase() {
    return new GetWeightUseCase(provideSettingsManagerProvider.get());
  }

  private GetProfileDateOfBirthUseCase getGetProfileDateOfBirthUseCase() {
    return new GetProfileDateOfBirthUseCase(provideProfileManagerProvider.get());
  }

  /**
   * Unlike the height and weight getters, which need only SettingsManager, the setter also takes
   * the shared GoalsManager; SetWeightUseCase below is wired the same way.
   */
  private SetHeightUseCase getSetHeightUseCase() {
    return new SetHeightUseCase(
        provideSettingsManagerProvider.get(), provideGoalsManagerProvider.get());
  }

  private SetWeightUseCase getSetWeightUseCase() {
    return new SetWeightUseCase(
        provideSettingsManagerProvider.get(), provideGoalsManagerProvider.get());
  }

  private ObserveAllScanDataModelsUseCase getObserveAllScanDataModelsUseCase() {
    return new ObserveAllScanDataModelsUseCase(provideMeasurementsManagerProvider.get());
  }

  private AddNotifiedScanIdsUseCase getAddNotifiedScanIdsUseCase() {
    return new AddNotifiedScanIdsUseCase(provideMeasurementsManagerProvider.get());
  }

  /**
   * Assigns every provider without calling get(), so no module method runs here and objects appear
   * only when first requested. Order matters where one factory takes another provider as an
   * argument. provideApplicationProvider must already be assigned when the preferences storage and
   * repository factories are created, or they would capture a null field.
   */
  private void initialize(
      final AppModule appModuleParam, final StorageModule storageModuleParam) {
    // DoubleCheck caches the factory's first result using thread-safe double-checked locking,
    // which turns each module method into a per-component singleton.
    this.provideSettingsManagerProvider =
        DoubleCheck.provider(AppModule_ProvideSettingsManagerFactory.create(appModuleParam));
    this.provideProfileManagerProvider =
        DoubleCheck.provider(AppModule_ProvideProfileManagerFactory.create(appModuleParam));
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    // Passes the provider itself rather than its value, so the Application is resolved only when
    // preferences storage is first requested.
    this.providePreferencesStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvidePreferencesStorageFactory.create(
                storageModuleParam, provideApplicationProvider));
    this.provideAuthorizationManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAuthorizationManagerFactory.create(appModuleParam));
    this.provideModelManagerProvider =
        DoubleCheck.provider(AppModule_ProvideModelManagerFactory.create(appModuleParam));
    this.provideAppProvider =
        DoubleCheck.provider(AppModule_ProvideAppFactory.create(appModuleParam));
    this.provideMeasureTypeManagerProvider =
        DoubleCheck.provider(AppModule_ProvideMeasureTypeManagerFactory.create(appModuleParam));
    this.provideMeasurementsManagerProvider =
        DoubleCheck.provider(AppModule_ProvideMeasurementsManagerFactory.create(appModuleParam));
    this.provideUploadManagerResolverProvider =
        DoubleCheck.provider(AppModule_ProvideUploadManagerResolverFactory.create(appModuleParam));
    // Reuses the same Application provider. Both storage bindings come from storageModuleParam,
    // which is the default StorageModule when the builder was given none.
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvideRepositoryFactory.create(
                storageModuleParam, provideApplicationProvider));
    this.provideGoalsManagerProvider =
        DoubleCheck.provider(AppModule_ProvideGoalsManagerFactory.create(appModuleParam));
    this.provideGppManagerProvider =
        DoubleCheck.provider(AppModule_ProvideGppManagerFactory.create(appModuleParam));
    this.provideShare3didManagerProvider =
        DoubleCheck.provider(AppModule_ProvideShare3didManagerFactory.create(appModuleParam));
    this.provideNetworkErrorHandlerProvider =
        DoubleCheck.provider(AppModule_ProvideNetworkErrorHandlerFactory.create(appModuleParam));
    this.provideSelectedTabProvider =
        DoubleCheck.provider(AppModule_ProvideSelectedTabFactory.create(appModuleParam));
    // The five navigation resolvers are independent bindings, each typed to one view model class
    // and each cached separately.
    this.provideAuthNavigationResolverProvider =
        DoubleCheck.provider(
            AppModule_ProvideAuthNavigationResolverFactory.create(appModuleParam));
    this.provideHomeNavigationResolverProvider =
        DoubleCheck.provider(
            AppModule_ProvideHomeNavigationResolverFactory.create(appModuleParam));
    this.provideAddGoalsNavigationResolverProvider =
        DoubleCheck.provider(
            AppModule_ProvideAddGoalsNavigationResolverFactory.create(appModuleParam));
    this.provideSetupNavigationResolverProvider =
        DoubleCheck.provider(
            AppModule_ProvideSetupNavigationResolverFactory.create(appModuleParam));
    this.provideSettingsNavigationResolverProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsNavigationResolverFactory.create(appModuleParam));
  }

  /**
   * The inject overloads return void and discard the instance returned by the helpers; injection
   * works by mutating the argument in place.
   */
  @Override
  public void inject(CommonApp app) {
    injectCommonApp(app);
  }

  @Override
  public void inject(AuthorizationManager authorizationManager) {
    injectAuthorizationManager(authorizationManager);
  }

  @Override
  public void inject(ProfileManager profileManager) {
    injectProfileManager(profileManager);
  }

  @Override
  public void inject(MeasurementsManager measurementsManager) {
    injectMeasurementsManager(measurementsManager);
  }

  @Override
  public void inject(GppManager gppManager) {
    injectGppManager(gppManager);
  }

  @Override
  public void inject(MeasureTypeManager measureTypeManager) {
    injectMeasureTypeManager(measureTypeManager);
  }

  /**
   * No fields are assigned here; the argument is returned to the caller unchanged, and the same
   * holds for the ProxyAdapterImpl and ModelRenderer overloads.
   */
  @Override
  public void inject(UploadManager uploadManager) {}

  @Override
  public void inject(ModelManager modelManager) {
    injectModelManager(modelManager);
  }

  @Override
  public void inject(SettingsManager settingsManager) {
    injectSettingsManager(settingsManager);
  }

  @Override
  public void inject(GoalsManager goalsManager) {
    injectGoalsManager(goalsManager);
  }

  @Override
  public void inject(Share3didManager share3didManager) {
    injectShare3didManager(share3didManager);
  }

  @Override
  public void inject(RalriVanApiWrapper ralriVanApiWrapper) {
    injectRalriVanApiWrapper(ralriVanApiWrapper);
  }

  @Override
  public void inject(ProxyAdapterImpl proxyAdapterImpl) {}

  @Override
  public void inject(SplashActivityViewModel splashActivityViewModel) {
    injectSplashActivityViewModel(splashActivityViewModel);
  }

  @Override
  public void inject(ModelRenderer modelRenderer) {}

  @Override
  public void inject(GoogleFitActivityViewModel googleFitActivityViewModel) {
    injectGoogleFitActivityViewModel(googleFitActivityViewModel);
  }

  @Override
  public void inject(ScanHistoryActivityViewModel scanHistoryActivityViewModel) {
    injectScanHistoryActivityViewModel(scanHistoryActivityViewModel);
  }

  @Override
  public void inject(CompareScansActivityViewModel compareScansActivityViewModel) {
    injectCompareScansActivityViewModel(compareScansActivityViewModel);
  }

  @Override
  public void inject(PersonalDataSource personalDataSource) {
    injectPersonalDataSource(personalDataSource);
  }

  @Override
  public void inject(AmplifyProcessingFragmentViewModel amplifyProcessingFragmentViewModel) {
    injectAmplifyProcessingFragmentViewModel(amplifyProcessingFragmentViewModel);
  }

  @Override
  public void inject(
      AmplifyProcessingFailureFragmentViewModel amplifyProcessingFailureFragmentViewModel) {
    injectAmplifyProcessingFailureFragmentViewModel(amplifyProcessingFailureFragmentViewModel);
  }

  /**
   * Returns the cached CommonApp. Every provide method from here down returns the same object on
   * each call, never a new one.
   */
  @Override
  public CommonApp provideCommonApp() {
    return provideAppProvider.get();
  }

  @Override
  public AuthorizationManager provideAuthorizationManager() {
    return provideAuthorizationManagerProvider.get();
  }

  @Override
  public ProfileManager provideProfileManager() {
    return provideProfileManagerProvider.get();
  }

  @Override
  public SettingsManager provideSettingsManager() {
    return provideSettingsManagerProvider.get();
  }

  @Override
  public MeasurementsManager provideMeasurementsManager() {
    return provideMeasurementsManagerProvider.get();
  }

  @Override
  public GppManager provideGppManager() {
    return provideGppManagerProvider.get();
  }

  @Override
  public ModelManager provideModelManager() {
    return provideModelManagerProvider.get();
  }

  @Override
  public MeasureTypeManager provideMeasureTypeManager() {
    return provideMeasureTypeManagerProvider.get();
  }

  @Override
  public GoalsManager provideGoalsManager() {
    return provideGoalsManagerProvider.get();
  }

  /**
   * Backed by provideUploadManagerResolverProvider, so callers receive the same UploadManager that
   * CommonApp and MeasurementsManager hold.
   */
  @Override
  public UploadManager provideUploadManager() {
    return provideUploadManagerResolverProvider.get();
  }

  @Override
  public Share3didManager provideShare3didManager() {
    return provideShare3didManagerProvider.get();
  }

  @Override
  public NetworkErrorHandler provideNetworkErrorHandler() {
    return provideNetworkErrorHandlerProvider.get();
  }

  /**
   * Every caller receives the one shared MutableLiveData rather than a copy, so changes made
   * through it are global to this component.
   */
  @Override
  public MutableLiveData<HomeTabs.Tab> provideSelectedTab() {
    return provideSelectedTabProvider.get();
  }

  /**
   * Each resolver getter returns its own cached object; for example, the auth and home resolvers
   * are separate instances from separate module methods.
   */
  @Override
  public NavigationResolver<AuthActivityViewModel> provideAuthNavigationResolver() {
    return provideAuthNavigationResolverProvider.get();
  }

  @Override
  public NavigationResolver<HomeActivityViewModel> provideHomeNavigationResolver() {
    return provideHomeNavigationResolverProvider.get();
  }

  @Override
  public NavigationResolver<AddGoalsActivityViewModel> provideAddGoalsNavigationResolver() {
    return provideAddGoalsNavigationResolverProvider.get();
  }

  @Override
  public NavigationResolver<SetupActivityViewModel> provideSetupNavigationResolver() {
    return provideSetupNavigationResolverProvider.get();
  }

  @Override
  public NavigationResolver<SettingsActivityViewModel> provideSettingsNavigationResolver() {
    return provideSettingsNavigationResolverProvider.get();
  }

  /**
   * Fields are assigned in call order: settings, profile, storage, logout use case, then upload
   * manager. Building the logout use case may create the authorization, model, measure-type and
   * measurements managers as a side effect if nothing has requested them yet.
   */
  private CommonApp injectCommonApp(CommonApp instance) {
    CommonApp_MembersInjector.injectSettingsManager(
        instance, provideSettingsManagerProvider.get());
    CommonApp_MembersInjector.injectProfileManager(instance, provideProfileManagerProvider.get());
    CommonApp_MembersInjector.injectStorage(instance, providePreferencesStorageProvider.get());
    CommonApp_MembersInjector.injectAmplifyLogoutUseCase(instance, getAmplifyLogoutUseCase());
    CommonApp_MembersInjector.injectUploadManager(
        instance, provideUploadManagerResolverProvider.get());
    return instance;
  }

  /**
   * Only storage and repository are set; this manager receives no other graph dependencies through
   * field injection.
   */
  private AuthorizationManager injectAuthorizationManager(AuthorizationManager instance) {
    AuthorizationManager_MembersInjector.injectStorage(
        instance, providePreferencesStorageProvider.get());
    AuthorizationManager_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    return instance;
  }

  private ProfileManager injectProfileManager(ProfileManager instance) {
    ProfileManager_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    ProfileManager_MembersInjector.injectStorage(instance, providePreferencesStorageProvider.get());
    return instance;
  }

  /**
   * injectApp and injectCommonApp both read provideAppProvider, so those two fields always refer
   * to the same CommonApp instance.
   */
  private MeasurementsManager injectMeasurementsManager(MeasurementsManager instance) {
    MeasurementsManager_MembersInjector.injectApp(instance, provideAppProvider.get());
    MeasurementsManager_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    MeasurementsManager_MembersInjector.injectCommonApp(instance, provideAppProvider.get());
    MeasurementsManager_MembersInjector.injectSettingsManager(
        instance, provideSettingsManagerProvider.get());
    MeasurementsManager_MembersInjector.injectStorage(
        instance, providePreferencesStorageProvider.get());
    MeasurementsManager_MembersInjector.injectUploadManager(
        instance, provideUploadManagerResolverProvider.get());
    return instance;
  }

  /**
   * The observe-profile use case here is a fresh object, distinct from the one GoalsManager
   * receives, though both wrap the same ProfileManager.
   */
  private GppManager injectGppManager(GppManager instance) {
    GppManager_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    GppManager_MembersInjector.injectAmplifyObserveProfileUseCase(
        instance, getAmplifyObserveProfileUseCase());
    return instance;
  }

  /**
   * Receives its own ObserveAllBodyType, built around the shared MeasurementsManager, together
   * with the shared CommonApp.
   */
  private MeasureTypeManager injectMeasureTypeManager(MeasureTypeManager instance) {
    MeasureTypeManager_MembersInjector.injectApp(instance, provideAppProvider.get());
    MeasureTypeManager_MembersInjector.injectObserveAllBodyType(instance, getObserveAllBodyType());
    return instance;
  }

  private ModelManager injectModelManager(ModelManager instance) {
    // injectApp takes the Application binding while injectCommonApp takes the CommonApp binding;
    // the two come from different module methods.
    ModelManager_MembersInjector.injectApp(instance, provideApplicationProvider.get());
    ModelManager_MembersInjector.injectCommonApp(instance, provideAppProvider.get());
    return instance;
  }

  /**
   * SettingsManager depends only on preferences storage, so injecting it never forces the
   * repository to be built.
   */
  private SettingsManager injectSettingsManager(SettingsManager instance) {
    SettingsManager_MembersInjector.injectStorage(instance, providePreferencesStorageProvider.get());
    return instance;
  }

  private GoalsManager injectGoalsManager(GoalsManager instance) {
    GoalsManager_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    GoalsManager_MembersInjector.injectStorage(instance, providePreferencesStorageProvider.get());
    GoalsManager_MembersInjector.injectObserveAmplifyProfileUseCase(
        instance, getAmplifyObserveProfileUseCase());
    return instance;
  }

  private Share3didManager injectShare3didManager(Share3didManager instance) {
    Share3didManager_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    return instance;
  }

  private RalriVanApiWrapper injectRalriVanApiWrapper(RalriVanApiWrapper instance) {
    RalriVanApiWrapper_MembersInjector.injectApp(instance, provideAppProvider.get());
    return instance;
  }

  /**
   * SimpleUrlGetUseCase is constructed directly with no arguments, so each splash view model gets
   * its own instance with no graph dependencies. The logout and observe-profile use cases are also
   * newly built for each injection.
   */
  private SplashActivityViewModel injectSplashActivityViewModel(SplashActivityViewModel instance) {
    SplashActivityViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(
        instance, getAmplifyObserveProfileUseCase());
    SplashActivityViewModel_MembersInjector.injectUrlGetRequestUseCase(
        instance, new SimpleUrlGetUseCase());
    SplashActivityViewModel_MembersInjector.injectAmplifyLogoutUseCase(
        instance, getAmplifyLogoutUseCase());
    SplashActivityViewModel_MembersInjector.injectCommonApp(instance, provideAppProvider.get());
    SplashActivityViewModel_MembersInjector.injectSetShareModelUseCase(
        instance, getSetShareModelUseCase());
    return instance;
  }

  private GoogleFitActivityViewModel injectGoogleFitActivityViewModel(
      GoogleFitActivityViewModel instance) {
    // Base-class fields are injected before subclass fields, so AuthorizationManager is set before
    // storage; the scan-history and compare-scans helpers follow the same order.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(
        instance, provideAuthorizationManagerProvider.get());
    GoogleFitActivityViewModel_MembersInjector.injectStorage(
        instance, providePreferencesStorageProvider.get());
    return instance;
  }

  private ScanHistoryActivityViewModel injectScanHistoryActivityViewModel(
      ScanHistoryActivityViewModel instance) {
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(
        instance, provideAuthorizationManagerProvider.get());
    // This use case is a new object per injection, bringing its own GetIsMetricUseCase with it.
    ScanHistoryActivityViewModel_MembersInjector.injectGetBodyTypeModelByCreateDateUseCase(
        instance, getGetBodyTypeModelByCreateDateUseCase());
    return instance;
  }

  private CompareScansActivityViewModel injectCompareScansActivityViewModel(
      CompareScansActivityViewModel instance) {
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(
        instance, provideAuthorizationManagerProvider.get());
    // Both use cases are new for this instance and both read the shared MeasurementsManager, so
    // the two always see the same underlying scan data source.
    CompareScansActivityViewModel_MembersInjector.injectGetBodyTypeModelByCreateDateUseCase(
        instance, getGetBodyTypeModelByCreateDateUseCase());
    CompareScansActivityViewModel_MembersInjector.injectObserveAllBodyType(
        instance, getObserveAllBodyType());
    return instance;
  }

  /**
   * Seven independent use cases are built for one data source. Each call to this helper therefore
   * allocates seven wrappers, plus nothing else, because the managers behind them are cached.
   */
  private PersonalDataSource injectPersonalDataSource(PersonalDataSource instance) {
    PersonalDataSource_MembersInjector.injectGetGenderUseCase(instance, getGetGenderUseCase());
    PersonalDataSource_MembersInjector.injectGetIsMetricUseCase(instance, getGetIsMetricUseCase());
    PersonalDataSource_MembersInjector.injectGetHeightUseCase(instance, getGetHeightUseCase());
    PersonalDataSource_MembersInjector.injectGetWeightUseCase(instance, getGetWeightUseCase());
    PersonalDataSource_MembersInjector.injectGetDateOfBirthUseCase(
        instance, getGetProfileDateOfBirthUseCase());
    PersonalDataSource_MembersInjector.injectSetHeightUseCase(instance, getSetHeightUseCase());
    PersonalDataSource_MembersInjector.injectSetWeightUseCase(instance, getSetWeightUseCase());
    return instance;
  }

  private AmplifyProcessingFragmentViewModel injectAmplifyProcessingFragmentViewModel(
      AmplifyProcessingFragmentViewModel instance) {
    // Receives MeasurementsManager directly and again inside ObserveAllScanDataModelsUseCase,
    // which wraps that same shared instance.
    AmplifyProcessingFragmentViewModel_MembersInjector.injectMeasurementsManager(
        instance, provideMeasurementsManagerProvider.get());
    AmplifyProcessingFragmentViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(
        instance, getAmplifyObserveProfileUseCase());
    AmplifyProcessingFragmentViewModel_MembersInjector.injectObserveAllScanDataModelsUseCase(
        instance, getObserveAllScanDataModelsUseCase());
    return instance;
  }

  private AmplifyProcessingFailureFragmentViewModel injectAmplifyProcessingFailureFragmentViewModel(
      AmplifyProcessingFailureFragmentViewModel instance) {
    // Both use cases are new objects built around the one shared MeasurementsManager.
    AmplifyProcessingFailureFragmentViewModel_MembersInjector
        .injectObserveAllScanDataModelUseCase(instance, getObserveAllScanDataModelsUseCase());
    AmplifyProcessingFailureFragmentViewModel_MembersInjector
        .injectAddNotifiedFailuresUseCase(instance, getAddNotifiedScanIdsUseCase());
    return instance;
  }

  /**
   * Collects modules before the graph is built. Setters return this for chaining, and every build
   * call creates a new component with its own caches.
   */
  public static final class Builder {
    /**
     * Required; build throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Optional; build falls back to a no-argument StorageModule when this is null.
     */
    private StorageModule storageModule;

    private Builder() {}

    /**
     * Rejects null immediately through Preconditions.checkNotNull, which throws
     * NullPointerException at the setter instead of at build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Accepts a NetworkingModule only to null-check it; the module is not stored, and nothing in
     * this component reads it.
     */
    @Deprecated
    public Builder networkingModule(NetworkingModule networkingModule) {
      Preconditions.checkNotNull(networkingModule);
      return this;
    }

    /**
     * Same immediate null check as appModule; calling this is optional because build supplies a
     * default.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when appModule was never set. For
     * example, builder().storageModule(s).build() fails, while builder().appModule(a).build()
     * succeeds with a new StorageModule. The default is written back into the field, so a second
     * build on the same builder reuses that StorageModule.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      return new DaggerAppComponent(appModule, storageModule);
    }
  }
}
