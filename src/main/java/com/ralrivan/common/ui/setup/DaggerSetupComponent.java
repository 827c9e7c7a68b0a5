/*
 * Supplies the setup screens' view models with their dependencies: each inject call fills the
 * fields of one view model, taking managers from the parent AppComponent and building a fresh use
 * case object on every request. Only two objects are kept per component, a PublishSubject of setup
 * steps and a MutableLiveData of navigation events, so every view model injected through the same
 * component receives those same two instances. A component is obtained only through
 * Builder.build(), which requires an AppComponent and falls back to a default SetupModule. The
 * constructor stores the AppComponent and then creates the two cached providers, so both exist
 * before any inject or provide call can run.
 */
package com.ralrivan.common.ui.setup;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.AppComponent;
import com.ralrivan.common.domain.GetAgreementsForAppUseCase;
import com.ralrivan.common.domain.GetAgreementsForUserIdUseCase;
import com.ralrivan.common.domain.GetGenderUseCase;
import com.ralrivan.common.domain.GetHasConfirmedSinglePersonAccountUseCase;
import com.ralrivan.common.domain.GetHeightUseCase;
import com.ralrivan.common.domain.GetIsMetricUseCase;
import com.ralrivan.common.domain.GetProfileDateOfBirthUseCase;
import com.ralrivan.common.domain.GetShareCodeUseCase;
import com.ralrivan.common.domain.GetWeightUpdateDateUseCase;
import com.ralrivan.common.domain.GetWeightUseCase;
import com.ralrivan.common.domain.LoadNotifiedFailuresUseCase;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.ObserveIsMetricUseCase;
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase;
import com.ralrivan.common.domain.SetHasConfirmedSinglePersonAccountUseCase;
import com.ralrivan.common.domain.SetHeightUseCase;
import com.ralrivan.common.domain.SetIsMetricUseCase;
import com.ralrivan.common.domain.SetWeightUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLoadMeasurementsUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLoadNotificationsUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifySetProfileDateOfBirthUseCase;
import com.ralrivan.common.domain.amplify.AmplifySetProfileGenderUseCase;
import com.ralrivan.common.domain.amplify.AmplifySignMultipleAgreementsUseCase;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

/**
 * Keeps no use case instances of its own; only the two providers below hold state, and a component
 * made by a separate build() call gets its own subject and LiveData.
 */
public final class DaggerSetupComponent implements SetupComponent {
  /**
   * Set once in initialize; DoubleCheck makes the first get() call the SetupModule factory, and
   * every later get() returns that same PublishSubject. It serves both SetupActivityViewModel and
   * callers of provideSetupCompletedEmitterPubSub.
   */
  private Provider<PublishSubject<SetupActivityViewModel.SetupSteps>> provideSetupCompletedEmitterPubSubProvider;

  /**
   * Cached like the subject above: six of the eight view models receive this one MutableLiveData,
   * so an Event posted through it by one is visible to observers holding it in another.
   * SelectHeightViewModel and SelectWeightViewModel are not given it.
   */
  private Provider<MutableLiveData<Event<Navigation>>> provideNavigationLiveDataProvider;

  /**
   * Source of every manager and of the CommonApp. It is asked again on each use and never cached
   * here, so a view model gets whatever the AppComponent returns at the moment of injection.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * AppComponent and filled in a default SetupModule.
   */
  private DaggerSetupComponent(SetupModule setupModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Must complete before any inject or provide method is used, because those call get() on the
    // two providers it assigns; until then both fields are null.
    initialize(setupModuleParam, appComponentParam);

  }

  /**
   * Entry point for creating a component; Builder.build() states which inputs are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory method like this one builds a new use case per call, with no caching, so two view
   * models, or two fields of one view model, never share a use case object. checkNotNull turns a
   * null manager from the AppComponent into a NullPointerException carrying the quoted message,
   * thrown before the use case constructor runs.
   */
  private GetGenderUseCase getGetGenderUseCase() {
    return new GetGenderUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifySetProfileGenderUseCase getAmplifySetProfileGenderUseCase() {
    return new AmplifySetProfileGenderUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetProfileDateOfBirthUseCase getGetProfileDateOfBirthUseCase() {
    return new GetProfileDateOfBirthUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The height and weight readers are built on the settings manager, not the profile manager; the
   * matching setters further down also take the goals manager.
   */
  private GetHeightUseCase getGetHeightUseCase() {
    return new GetHeightUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetWeightUseCase getGetWeightUseCase() {
    return new GetWeightUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Requested for both SetupActivityViewModel and ScanNowViewModel, each receiving its own
   * instance built from provideMeasurementsManager().
   */
  private ObserveAllScanDataModelsUseCase getObserveAllScanDataModelsUseCase() {
    return new ObserveAllScanDataModelsUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Requested for five view models. In ScanNowViewModel it goes into the field set by
   * injectGetProfileUseCase.
   */
  private AmplifyObserveProfileUseCase getAmplifyObserveProfileUseCase() {
    return new AmplifyObserveProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyLoadMeasurementsUseCase getAmplifyLoadMeasurementsUseCase() {
    return new AmplifyLoadMeasurementsUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetAgreementsForUserIdUseCase getGetAgreementsForUserIdUseCase() {
    return new GetAgreementsForUserIdUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyLoadNotificationsUseCase getAmplifyLoadNotificationsUseCase() {
    return new AmplifyLoadNotificationsUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetAgreementsForAppUseCase getGetAgreementsForAppUseCase() {
    return new GetAgreementsForAppUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifySignMultipleAgreementsUseCase getAmplifySignMultipleAgreementsUseCase() {
    return new AmplifySignMultipleAgreementsUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadNotifiedFailuresUseCase getLoadNotifiedFailuresUseCase() {
    return new LoadNotifiedFailuresUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs seven AppComponent values, fetched and null-checked left to right as Java evaluates
   * arguments, so a null from provideAuthorizationManager stops the call before the later six are
   * requested. Both SetupActivityViewModel and AgreeToTermsViewModel get their own instance.
   */
  private AmplifyLogoutUseCase getAmplifyLogoutUseCase() {
    return new AmplifyLogoutUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasureTypeManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetHasConfirmedSinglePersonAccountUseCase getGetHasConfirmedSinglePersonAccountUseCase() {
    return new GetHasConfirmedSinglePersonAccountUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetShareCodeUseCase getGetShareCodeUseCase() {
    return new GetShareCodeUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifySetProfileDateOfBirthUseCase getAmplifySetProfileDateOfBirthUseCase() {
    return new AmplifySetProfileDateOfBirthUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The setters for height, unit system, weight and the single-person flag all take the goals
   * manager as a second argument alongside the settings manager, while their getters take settings
   * only.
   */
  private SetHeightUseCase getSetHeightUseCase() {
    return new SetHeightUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetIsMetricUseCase getGetIsMetricUseCase() {
    return new GetIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetIsMetricUseCase getSetIsMetricUseCase() {
    return new SetIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetWeightUseCase getSetWeightUseCase() {
    return new SetWeightUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetHasConfirmedSinglePersonAccountUseCase getSetHasConfirmedSinglePersonAccountUseCase() {
    return new SetHasConfirmedSinglePersonAccountUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetWeightUpdateDateUseCase getGetWeightUpdateDateUseCase() {
    return new GetWeightUpdateDateUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveIsMetricUseCase getObserveIsMetricUseCase() {
    return new ObserveIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only use case built on top of another factory method. Calling getObserveIsMetricUseCase()
   * here creates a fresh ObserveIsMetricUseCase for every ObserveLastBodyTypeModelUseCase, next to
   * the CommonApp and measurements manager taken from the AppComponent.
   */
  private ObserveLastBodyTypeModelUseCase getObserveLastBodyTypeModelUseCase() {
    return new ObserveLastBodyTypeModelUseCase(Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"), getObserveIsMetricUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SetupModule setupModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider wraps each SetupModule factory so that the module method behind it runs
    // at most once for this component, on the first get(), even when get() is reached from several
    // threads.
    this.provideSetupCompletedEmitterPubSubProvider = DoubleCheck.provider(SetupModule_ProvideSetupCompletedEmitterPubSubFactory.create(setupModuleParam));
    this.provideNavigationLiveDataProvider = DoubleCheck.provider(SetupModule_ProvideNavigationLiveDataFactory.create(setupModuleParam));
  }

  /**
   * Each public inject method only forwards to a private helper below. The helper's return value
   * is discarded, because injection works by assigning fields on the object passed in.
   */
  @Override
  public void inject(SetupActivityViewModel setupActivityViewModel) {
    injectSetupActivityViewModel(setupActivityViewModel);
  }

  @Override
  public void inject(SelectGenderViewModel selectGenderViewModel) {
    injectSelectGenderViewModel(selectGenderViewModel);
  }

  @Override
  public PublishSubject<SetupActivityViewModel.SetupSteps> provideSetupCompletedEmitterPubSub() {
    // Returns the cached subject, the same object handed to SetupActivityViewModel, so code that
    // fetches it here and that view model both use one PublishSubject.
    return provideSetupCompletedEmitterPubSubProvider.get();
  }

  @Override
  public void inject(SelectDateOfBirthFragmentViewModel selectDateOfBirthFragmentViewModel) {
    injectSelectDateOfBirthFragmentViewModel(selectDateOfBirthFragmentViewModel);
  }

  @Override
  public void inject(AgreeToTermsViewModel agreeToTermsViewModel) {
    injectAgreeToTermsViewModel(agreeToTermsViewModel);
  }

  @Override
  public void inject(SelectHeightViewModel selectHeightViewModel) {
    injectSelectHeightViewModel(selectHeightViewModel);
  }

  @Override
  public void inject(SelectWeightViewModel selectWeightViewModel) {
    injectSelectWeightViewModel(selectWeightViewModel);
  }

  @Override
  public void inject(ProfileConfirmationViewModel profileConfirmationViewModel) {
    injectProfileConfirmationViewModel(profileConfirmationViewModel);
  }

  @Override
  public void inject(ScanNowViewModel scanNowViewModel) {
    injectScanNowViewModel(scanNowViewModel);
  }

  /**
   * Fills the base-class authorization manager first, then the SetupActivityViewModel fields in
   * sequence. If any AppComponent method returns null, the checkNotNull throws at that step and
   * the fields after it stay unset.
   */
  private SetupActivityViewModel injectSetupActivityViewModel(SetupActivityViewModel instance) {
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    // Uses the cached provider, so this view model holds the very subject that
    // provideSetupCompletedEmitterPubSub returns.
    SetupActivityViewModel_MembersInjector.injectSetupCompletedEmitter(instance, provideSetupCompletedEmitterPubSubProvider.get());
    SetupActivityViewModel_MembersInjector.injectGetGenderUseCase(instance, getGetGenderUseCase());
    // The setter field receives the AmplifySetProfileGenderUseCase, while the getter on the line
    // above is a plain GetGenderUseCase. Both are built from provideProfileManager().
    SetupActivityViewModel_MembersInjector.injectSetGenderUseCase(instance, getAmplifySetProfileGenderUseCase());
    SetupActivityViewModel_MembersInjector.injectGetProfileDateOfBirthUseCase(instance, getGetProfileDateOfBirthUseCase());
    SetupActivityViewModel_MembersInjector.injectGetHeightUseCase(instance, getGetHeightUseCase());
    SetupActivityViewModel_MembersInjector.injectGetWeightUseCase(instance, getGetWeightUseCase());
    SetupActivityViewModel_MembersInjector.injectObserveAllScanDataModelsUseCase(instance, getObserveAllScanDataModelsUseCase());
    SetupActivityViewModel_MembersInjector.injectAmplifyObserveProfile(instance, getAmplifyObserveProfileUseCase());
    SetupActivityViewModel_MembersInjector.injectAmplifyLoadMeasurementsUseCase(instance, getAmplifyLoadMeasurementsUseCase());
    SetupActivityViewModel_MembersInjector.injectGetAgreementsForUserIdUseCase(instance, getGetAgreementsForUserIdUseCase());
    SetupActivityViewModel_MembersInjector.injectAmplifyLoadNotificationsUseCase(instance, getAmplifyLoadNotificationsUseCase());
    SetupActivityViewModel_MembersInjector.injectGetAgreementsForAppUseCase(instance, getGetAgreementsForAppUseCase());
    SetupActivityViewModel_MembersInjector.injectSignMultipleAgreementsUseCase(instance, getAmplifySignMultipleAgreementsUseCase());
    // The goals manager is also injected directly here, besides reaching other view models only
    // through the setter use cases.
    SetupActivityViewModel_MembersInjector.injectGoalsManager(instance, Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
    SetupActivityViewModel_MembersInjector.injectLoadNotifiedFailuresUseCase(instance, getLoadNotifiedFailuresUseCase());
    // Runs the seven-value construction in getAmplifyLogoutUseCase, so all of those managers must
    // be non-null for this injection to complete.
    SetupActivityViewModel_MembersInjector.injectAmplifyLogoutUseCase(instance, getAmplifyLogoutUseCase());
    SetupActivityViewModel_MembersInjector.injectGetHasConfirmedSinglePersonAccountUseCase(instance, getGetHasConfirmedSinglePersonAccountUseCase());
    SetupActivityViewModel_MembersInjector.injectGetShareCodeUseCase(instance, getGetShareCodeUseCase());
    SetupActivityViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    // The shared LiveData, the same object given to the step view models injected by this
    // component.
    SetupActivityViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    // The navigation resolver comes straight from the AppComponent rather than from SetupModule,
    // so it is not cached by this component.
    SetupActivityViewModel_MembersInjector.injectNavigationResolver(instance, Preconditions.checkNotNull(appComponent.provideSetupNavigationResolver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the shared navigation LiveData plus an observer and a setter for the profile, and the
   * CommonApp.
   */
  private SelectGenderViewModel injectSelectGenderViewModel(SelectGenderViewModel instance) {
    SelectGenderViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    SelectGenderViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    SelectGenderViewModel_MembersInjector.injectAmplifySetGenderUseCase(instance, getAmplifySetProfileGenderUseCase());
    SelectGenderViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets both a plain date-of-birth reader and the profile observer, along with the date-of-birth
   * setter, each a new instance.
   */
  private SelectDateOfBirthFragmentViewModel injectSelectDateOfBirthFragmentViewModel(SelectDateOfBirthFragmentViewModel instance) {
    SelectDateOfBirthFragmentViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    SelectDateOfBirthFragmentViewModel_MembersInjector.injectGetProfileDateOfBirthUseCase(instance, getGetProfileDateOfBirthUseCase());
    SelectDateOfBirthFragmentViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    SelectDateOfBirthFragmentViewModel_MembersInjector.injectAmplifySetProfileDateOfBirthUseCase(instance, getAmplifySetProfileDateOfBirthUseCase());
    SelectDateOfBirthFragmentViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The sign-agreements and logout use cases built here are separate instances from those given to
   * SetupActivityViewModel, even when both view models come from one component.
   */
  private AgreeToTermsViewModel injectAgreeToTermsViewModel(AgreeToTermsViewModel instance) {
    AgreeToTermsViewModel_MembersInjector.injectAmplifySignMultipleAgreementsUseCase(instance, getAmplifySignMultipleAgreementsUseCase());
    AgreeToTermsViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    AgreeToTermsViewModel_MembersInjector.injectAmplifyLogoutUseCase(instance, getAmplifyLogoutUseCase());
    AgreeToTermsViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    AgreeToTermsViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No navigation LiveData is injected here; the view model gets height and unit-system getters
   * and setters, and the CommonApp.
   */
  private SelectHeightViewModel injectSelectHeightViewModel(SelectHeightViewModel instance) {
    SelectHeightViewModel_MembersInjector.injectGetHeightUseCase(instance, getGetHeightUseCase());
    SelectHeightViewModel_MembersInjector.injectSetHeightUseCase(instance, getSetHeightUseCase());
    SelectHeightViewModel_MembersInjector.injectGetIsMetricUseCase(instance, getGetIsMetricUseCase());
    SelectHeightViewModel_MembersInjector.injectSetIsMetricUseCase(instance, getSetIsMetricUseCase());
    SelectHeightViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives a GetHeightUseCase as well as the weight use cases, plus the same unit-system pair as
   * SelectHeightViewModel.
   */
  private SelectWeightViewModel injectSelectWeightViewModel(SelectWeightViewModel instance) {
    SelectWeightViewModel_MembersInjector.injectGetHeightUseCase(instance, getGetHeightUseCase());
    SelectWeightViewModel_MembersInjector.injectGetWeightUseCase(instance, getGetWeightUseCase());
    SelectWeightViewModel_MembersInjector.injectSetWeightUseCase(instance, getSetWeightUseCase());
    SelectWeightViewModel_MembersInjector.injectGetIsMetricUseCase(instance, getGetIsMetricUseCase());
    SelectWeightViewModel_MembersInjector.injectSetIsMetricUseCase(instance, getSetIsMetricUseCase());
    SelectWeightViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the setter for the single-person flag is injected here; the matching getter goes to
   * SetupActivityViewModel.
   */
  private ProfileConfirmationViewModel injectProfileConfirmationViewModel(
      ProfileConfirmationViewModel instance) {
    ProfileConfirmationViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    ProfileConfirmationViewModel_MembersInjector.injectSetHasConfirmedSinglePersonAccountUseCase(instance, getSetHasConfirmedSinglePersonAccountUseCase());
    ProfileConfirmationViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ScanNowViewModel injectScanNowViewModel(ScanNowViewModel instance) {
    // The field set by injectObserveAllScanDateModelsUseCase receives the
    // ObserveAllScanDataModelsUseCase.
    ScanNowViewModel_MembersInjector.injectObserveAllScanDateModelsUseCase(instance, getObserveAllScanDataModelsUseCase());
    ScanNowViewModel_MembersInjector.injectGetProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    ScanNowViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    ScanNowViewModel_MembersInjector.injectGetWeightUpdateDateUseCase(instance, getGetWeightUpdateDateUseCase());
    // Through getObserveLastBodyTypeModelUseCase this also builds a separate
    // ObserveIsMetricUseCase that only the body-type use case holds.
    ScanNowViewModel_MembersInjector.injectObserveLastBodyTypeModelUseCase(instance, getObserveLastBodyTypeModelUseCase());
    ScanNowViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two inputs of the component. Each setter rejects null at once with a
   * NullPointerException; setters may be called in any order or more than once, and the last value
   * wins.
   */
  public static final class Builder {
    /**
     * Optional: if left null until build(), a new SetupModule is created there.
     */
    private SetupModule setupModule;

    /**
     * Required: build() throws if this was never set.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().appComponent(app).build() succeeds with a default SetupModule, while
     * builder().setupModule(m).build() throws IllegalStateException from checkBuilderRequirement
     * because no AppComponent was set.
     */
    public SetupComponent build() {
      if (setupModule == null) {
        // The default is written back into the field, so a second build() on the same Builder
        // reuses this SetupModule instance, though each component still gets its own cached
        // providers.
        this.setupModule = new SetupModule();
      }
      // Checked only after the default module is assigned, so a failed build() still leaves that
      // SetupModule stored in this Builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSetupComponent(setupModule, appComponent);
    }
  }
}
