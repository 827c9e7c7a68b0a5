/*
 * Fills the dependency fields of a SetupActivityViewModel that already exists, using Dagger's
 * members-injection scheme. The class keeps one javax.inject.Provider per dependency.
 * injectMembers asks each provider for a value through get() and hands it to a static inject
 * method that writes one field of the target. The authorization manager is written through
 * BaseAuthorizedActivityViewModel_MembersInjector, because that field belongs to the superclass;
 * all the other fields go through this class's own static methods. The static methods are public,
 * so a caller can also set single fields without building an injector.
 */
package com.ralrivan.common.ui.setup;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.common.mvvm.NavigationResolver;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetAgreementsForAppUseCase;
import com.ralrivan.common.domain.GetAgreementsForUserIdUseCase;
import com.ralrivan.common.domain.GetGenderUseCase;
import com.ralrivan.common.domain.GetHasConfirmedSinglePersonAccountUseCase;
import com.ralrivan.common.domain.GetHeightUseCase;
import com.ralrivan.common.domain.GetProfileDateOfBirthUseCase;
import com.ralrivan.common.domain.GetShareCodeUseCase;
import com.ralrivan.common.domain.GetWeightUseCase;
import com.ralrivan.common.domain.LoadNotifiedFailuresUseCase;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLoadMeasurementsUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLoadNotificationsUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifySetProfileGenderUseCase;
import com.ralrivan.common.domain.amplify.AmplifySignMultipleAgreementsUseCase;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.managers.GoalsManager;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.MembersInjector;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

/**
 * Instances hold only the 22 providers passed in, never a value taken from them. Every
 * injectMembers call therefore fetches fresh results from the providers, and whether those are new
 * objects or shared ones is up to each provider.
 */
public final class SetupActivityViewModel_MembersInjector implements MembersInjector<SetupActivityViewModel> {
  /**
   * Source of the AuthorizationManager, which lands in a field declared on the superclass rather
   * than on SetupActivityViewModel itself.
   */
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  /**
   * Supplies the PublishSubject of SetupSteps stored as setupCompletedEmitter. Its type matches
   * what SetupModule_ProvideSetupCompletedEmitterPubSubFactory returns, and that factory rejects
   * null.
   */
  private final Provider<PublishSubject<SetupActivityViewModel.SetupSteps>> setupCompletedEmitterProvider;

  private final Provider<GetGenderUseCase> getGenderUseCaseProvider;

  /**
   * Provider for AmplifySetProfileGenderUseCase, which is stored in the field setGenderUseCase;
   * the field and type names differ, so the pairing is fixed by injectSetGenderUseCase, not by
   * matching names.
   */
  private final Provider<AmplifySetProfileGenderUseCase> setGenderUseCaseProvider;

  private final Provider<GetProfileDateOfBirthUseCase> getProfileDateOfBirthUseCaseProvider;

  private final Provider<GetHeightUseCase> getHeightUseCaseProvider;

  private final Provider<GetWeightUseCase> getWeightUseCaseProvider;

  private final Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileProvider;

  private final Provider<AmplifyLoadMeasurementsUseCase> amplifyLoadMeasurementsUseCaseProvider;

  private final Provider<GetAgreementsForUserIdUseCase> getAgreementsForUserIdUseCaseProvider;

  private final Provider<AmplifyLoadNotificationsUseCase> amplifyLoadNotificationsUseCaseProvider;

  private final Provider<GetAgreementsForAppUseCase> getAgreementsForAppUseCaseProvider;

  private final Provider<AmplifySignMultipleAgreementsUseCase> signMultipleAgreementsUseCaseProvider;

  private final Provider<GoalsManager> goalsManagerProvider;

  private final Provider<LoadNotifiedFailuresUseCase> loadNotifiedFailuresUseCaseProvider;

  private final Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider;

  private final Provider<GetHasConfirmedSinglePersonAccountUseCase> getHasConfirmedSinglePersonAccountUseCaseProvider;

  private final Provider<GetShareCodeUseCase> getShareCodeUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  /**
   * Supplies the MutableLiveData of Event<Navigation> stored as navigation, the same type that
   * SetupModule_ProvideNavigationLiveDataFactory returns.
   */
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  /**
   * Resolver whose type argument is SetupActivityViewModel itself; it is the last field written in
   * injectMembers.
   */
  private final Provider<NavigationResolver<SetupActivityViewModel>> navigationResolverProvider;

  /**
   * Stores each provider as given, without calling get() or checking for null. A null provider
   * only fails later, with a NullPointerException when injectMembers calls get() on it. The
   * parameters appear in the same order as in create and as the calls in injectMembers.
   */
  public SetupActivityViewModel_MembersInjector(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<PublishSubject<SetupActivityViewModel.SetupSteps>> setupCompletedEmitterProvider,
      Provider<GetGenderUseCase> getGenderUseCaseProvider,
      Provider<AmplifySetProfileGenderUseCase> setGenderUseCaseProvider,
      Provider<GetProfileDateOfBirthUseCase> getProfileDateOfBirthUseCaseProvider,
      Provider<GetHeightUseCase> getHeightUseCaseProvider,
      Provider<GetWeightUseCase> getWeightUseCaseProvider,
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileProvider,
      Provider<AmplifyLoadMeasurementsUseCase> amplifyLoadMeasurementsUseCaseProvider,
      Provider<GetAgreementsForUserIdUseCase> getAgreementsForUserIdUseCaseProvider,
      Provider<AmplifyLoadNotificationsUseCase> amplifyLoadNotificationsUseCaseProvider,
      Provider<GetAgreementsForAppUseCase> getAgreementsForAppUseCaseProvider,
      Provider<AmplifySignMultipleAgreementsUseCase> signMultipleAgreementsUseCaseProvider,
      Provider<GoalsManager> goalsManagerProvider,
      Provider<LoadNotifiedFailuresUseCase> loadNotifiedFailuresUseCaseProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider,
      Provider<GetHasConfirmedSinglePersonAccountUseCase> getHasConfirmedSinglePersonAccountUseCaseProvider,
      Provider<GetShareCodeUseCase> getShareCodeUseCaseProvider, Provider<CommonApp> appProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<NavigationResolver<SetupActivityViewModel>> navigationResolverProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.setupCompletedEmitterProvider = setupCompletedEmitterProvider;
    this.getGenderUseCaseProvider = getGenderUseCaseProvider;
    this.setGenderUseCaseProvider = setGenderUseCaseProvider;
    this.getProfileDateOfBirthUseCaseProvider = getProfileDateOfBirthUseCaseProvider;
    this.getHeightUseCaseProvider = getHeightUseCaseProvider;
    this.getWeightUseCaseProvider = getWeightUseCaseProvider;
    this.observeAllScanDataModelsUseCaseProvider = observeAllScanDataModelsUseCaseProvider;
    this.amplifyObserveProfileProvider = amplifyObserveProfileProvider;
    this.amplifyLoadMeasurementsUseCaseProvider = amplifyLoadMeasurementsUseCaseProvider;
    this.getAgreementsForUserIdUseCaseProvider = getAgreementsForUserIdUseCaseProvider;
    this.amplifyLoadNotificationsUseCaseProvider = amplifyLoadNotificationsUseCaseProvider;
    this.getAgreementsForAppUseCaseProvider = getAgreementsForAppUseCaseProvider;
    this.signMultipleAgreementsUseCaseProvider = signMultipleAgreementsUseCaseProvider;
    this.goalsManagerProvider = goalsManagerProvider;
    this.loadNotifiedFailuresUseCaseProvider = loadNotifiedFailuresUseCaseProvider;
    this.amplifyLogoutUseCaseProvider = amplifyLogoutUseCaseProvider;
    this.getHasConfirmedSinglePersonAccountUseCaseProvider = getHasConfirmedSinglePersonAccountUseCaseProvider;
    this.getShareCodeUseCaseProvider = getShareCodeUseCaseProvider;
    this.appProvider = appProvider;
    this.navigationProvider = navigationProvider;
    this.navigationResolverProvider = navigationResolverProvider;
  }

  /**
   * Static entry point that forwards its arguments unchanged, in the same order, to the
   * constructor. It returns the MembersInjector interface type, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<SetupActivityViewModel> create(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<PublishSubject<SetupActivityViewModel.SetupSteps>> setupCompletedEmitterProvider,
      Provider<GetGenderUseCase> getGenderUseCaseProvider,
      Provider<AmplifySetProfileGenderUseCase> setGenderUseCaseProvider,
      Provider<GetProfileDateOfBirthUseCase> getProfileDateOfBirthUseCaseProvider,
      Provider<GetHeightUseCase> getHeightUseCaseProvider,
      Provider<GetWeightUseCase> getWeightUseCaseProvider,
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileProvider,
      Provider<AmplifyLoadMeasurementsUseCase> amplifyLoadMeasurementsUseCaseProvider,
      Provider<GetAgreementsForUserIdUseCase> getAgreementsForUserIdUseCaseProvider,
      Provider<AmplifyLoadNotificationsUseCase> amplifyLoadNotificationsUseCaseProvider,
      Provider<GetAgreementsForAppUseCase> getAgreementsForAppUseCaseProvider,
      Provider<AmplifySignMultipleAgreementsUseCase> signMultipleAgreementsUseCaseProvider,
      Provider<GoalsManager> goalsManagerProvider,
      Provider<LoadNotifiedFailuresUseCase> loadNotifiedFailuresUseCaseProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider,
      Provider<GetHasConfirmedSinglePersonAccountUseCase> getHasConfirmedSinglePersonAccountUseCaseProvider,
      Provider<GetShareCodeUseCase> getShareCodeUseCaseProvider, Provider<CommonApp> appProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<NavigationResolver<SetupActivityViewModel>> navigationResolverProvider) {
    // A new injector is built on every call and nothing is cached, so two calls give two separate
    // injectors that share the same providers.
    return new SetupActivityViewModel_MembersInjector(authorizationManagerProvider, setupCompletedEmitterProvider, getGenderUseCaseProvider, setGenderUseCaseProvider, getProfileDateOfBirthUseCaseProvider, getHeightUseCaseProvider, getWeightUseCaseProvider, observeAllScanDataModelsUseCaseProvider, amplifyObserveProfileProvider, amplifyLoadMeasurementsUseCaseProvider, getAgreementsForUserIdUseCaseProvider, amplifyLoadNotificationsUseCaseProvider, getAgreementsForAppUseCaseProvider, signMultipleAgreementsUseCaseProvider, goalsManagerProvider, loadNotifiedFailuresUseCaseProvider, amplifyLogoutUseCaseProvider, getHasConfirmedSinglePersonAccountUseCaseProvider, getShareCodeUseCaseProvider, appProvider, navigationProvider, navigationResolverProvider);
  }

  /**
   * Runs one get() per provider and one field write per value, in declaration order, so the cost
   * of a call is whatever the 22 providers do. Nothing records that the instance was already
   * injected: calling this twice replaces every field with the providers' next values. A provider
   * that throws stops the sequence and leaves every field after it unchanged.
   */
  @Override
  public void injectMembers(SetupActivityViewModel instance) {
    // The superclass field is written first, through the static method on
    // BaseAuthorizedActivityViewModel_MembersInjector rather than one declared here.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    // Each remaining line follows the same pattern: get() on the matching provider, then a static
    // inject method that assigns the value to the field of the same name.
    injectSetupCompletedEmitter(instance, setupCompletedEmitterProvider.get());
    injectGetGenderUseCase(instance, getGenderUseCaseProvider.get());
    injectSetGenderUseCase(instance, setGenderUseCaseProvider.get());
    injectGetProfileDateOfBirthUseCase(instance, getProfileDateOfBirthUseCaseProvider.get());
    injectGetHeightUseCase(instance, getHeightUseCaseProvider.get());
    injectGetWeightUseCase(instance, getWeightUseCaseProvider.get());
    injectObserveAllScanDataModelsUseCase(instance, observeAllScanDataModelsUseCaseProvider.get());
    // The provider field and the target field both drop the UseCase suffix that their type
    // AmplifyObserveProfileUseCase carries.
    injectAmplifyObserveProfile(instance, amplifyObserveProfileProvider.get());
    injectAmplifyLoadMeasurementsUseCase(instance, amplifyLoadMeasurementsUseCaseProvider.get());
    injectGetAgreementsForUserIdUseCase(instance, getAgreementsForUserIdUseCaseProvider.get());
    injectAmplifyLoadNotificationsUseCase(instance, amplifyLoadNotificationsUseCaseProvider.get());
    injectGetAgreementsForAppUseCase(instance, getAgreementsForAppUseCaseProvider.get());
    injectSignMultipleAgreementsUseCase(instance, signMultipleAgreementsUseCaseProvider.get());
    injectGoalsManager(instance, goalsManagerProvider.get());
    injectLoadNotifiedFailuresUseCase(instance, loadNotifiedFailuresUseCaseProvider.get());
    injectAmplifyLogoutUseCase(instance, amplifyLogoutUseCaseProvider.get());
    injectGetHasConfirmedSinglePersonAccountUseCase(instance, getHasConfirmedSinglePersonAccountUseCaseProvider.get());
    injectGetShareCodeUseCase(instance, getShareCodeUseCaseProvider.get());
    // The app object and the two navigation fields are set last, after all use cases and managers.
    injectApp(instance, appProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectNavigationResolver(instance, navigationResolverProvider.get());
  }

  /**
   * Writes the field directly, which needs setupCompletedEmitter to be reachable from this
   * package, so it cannot be private on SetupActivityViewModel. The value is not null-checked
   * here; any null check rests with whatever supplies it.
   */
  public static void injectSetupCompletedEmitter(SetupActivityViewModel instance,
      PublishSubject<SetupActivityViewModel.SetupSteps> setupCompletedEmitter) {
    instance.setupCompletedEmitter = setupCompletedEmitter;
  }

  public static void injectGetGenderUseCase(SetupActivityViewModel instance,
      GetGenderUseCase getGenderUseCase) {
    instance.getGenderUseCase = getGenderUseCase;
  }

  public static void injectSetGenderUseCase(SetupActivityViewModel instance,
      AmplifySetProfileGenderUseCase setGenderUseCase) {
    instance.setGenderUseCase = setGenderUseCase;
  }

  public static void injectGetProfileDateOfBirthUseCase(SetupActivityViewModel instance,
      GetProfileDateOfBirthUseCase getProfileDateOfBirthUseCase) {
    instance.getProfileDateOfBirthUseCase = getProfileDateOfBirthUseCase;
  }

  public static void injectGetHeightUseCase(SetupActivityViewModel instance,
      GetHeightUseCase getHeightUseCase) {
    instance.getHeightUseCase = getHeightUseCase;
  }

  public static void injectGetWeightUseCase(SetupActivityViewModel instance,
      GetWeightUseCase getWeightUseCase) {
    instance.getWeightUseCase = getWeightUseCase;
  }

  public static void injectObserveAllScanDataModelsUseCase(SetupActivityViewModel instance,
      ObserveAllScanDataModelsUseCase observeAllScanDataModelsUseCase) {
    instance.observeAllScanDataModelsUseCase = observeAllScanDataModelsUseCase;
  }

  public static void injectAmplifyObserveProfile(SetupActivityViewModel instance,
      AmplifyObserveProfileUseCase amplifyObserveProfile) {
    instance.amplifyObserveProfile = amplifyObserveProfile;
  }

  public static void injectAmplifyLoadMeasurementsUseCase(SetupActivityViewModel instance,
      AmplifyLoadMeasurementsUseCase amplifyLoadMeasurementsUseCase) {
    instance.amplifyLoadMeasurementsUseCase = amplifyLoadMeasurementsUseCase;
  }

  public static void injectGetAgreementsForUserIdUseCase(SetupActivityViewModel instance,
      GetAgreementsForUserIdUseCase getAgreementsForUserIdUseCase) {
    instance.getAgreementsForUserIdUseCase = getAgreementsForUserIdUseCase;
  }

  public static void injectAmplifyLoadNotificationsUseCase(SetupActivityViewModel instance,
      AmplifyLoadNotificationsUseCase amplifyLoadNotificationsUseCase) {
    instance.amplifyLoadNotificationsUseCase = amplifyLoadNotificationsUseCase;
  }

  public static void injectGetAgreementsForAppUseCase(SetupActivityViewModel instance,
      GetAgreementsForAppUseCase getAgreementsForAppUseCase) {
    instance.getAgreementsForAppUseCase = getAgreementsForAppUseCase;
  }

  public static void injectSignMultipleAgreementsUseCase(SetupActivityViewModel instance,
      AmplifySignMultipleAgreementsUseCase signMultipleAgreementsUseCase) {
    instance.signMultipleAgreementsUseCase = signMultipleAgreementsUseCase;
  }

  /**
   * Like the other static inject methods this is a plain assignment with nothing else done, so
   * calling it again on a live instance simply replaces its GoalsManager.
   */
  public static void injectGoalsManager(SetupActivityViewModel instance, GoalsManager goalsManager) {
    instance.goalsManager = goalsManager;
  }

  public static void injectLoadNotifiedFailuresUseCase(SetupActivityViewModel instance,
      LoadNotifiedFailuresUseCase loadNotifiedFailuresUseCase) {
    instance.loadNotifiedFailuresUseCase = loadNotifiedFailuresUseCase;
  }

  public static void injectAmplifyLogoutUseCase(SetupActivityViewModel instance,
      AmplifyLogoutUseCase amplifyLogoutUseCase) {
    instance.amplifyLogoutUseCase = amplifyLogoutUseCase;
  }

  public static void injectGetHasConfirmedSinglePersonAccountUseCase(SetupActivityViewModel instance,
      GetHasConfirmedSinglePersonAccountUseCase getHasConfirmedSinglePersonAccountUseCase) {
    instance.getHasConfirmedSinglePersonAccountUseCase = getHasConfirmedSinglePersonAccountUseCase;
  }

  public static void injectGetShareCodeUseCase(SetupActivityViewModel instance,
      GetShareCodeUseCase getShareCodeUseCase) {
    instance.getShareCodeUseCase = getShareCodeUseCase;
  }

  /**
   * Stores the CommonApp passed in as is; nothing here checks its type or state.
   */
  public static void injectApp(SetupActivityViewModel instance, CommonApp app) {
    instance.app = app;
  }

  /**
   * The LiveData reference itself is stored, not wrapped, so the view model holds exactly the
   * object the caller passed.
   */
  public static void injectNavigation(SetupActivityViewModel instance,
      MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  /**
   * Last field written by injectMembers; the resolver's type parameter ties it to
   * SetupActivityViewModel.
   */
  public static void injectNavigationResolver(SetupActivityViewModel instance,
      NavigationResolver<SetupActivityViewModel> navigationResolver) {
    instance.navigationResolver = navigationResolver;
  }
}
