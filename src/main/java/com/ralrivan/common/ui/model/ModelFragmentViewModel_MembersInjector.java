/*
 * Writes twelve dependencies straight into the fields of a ModelFragmentViewModel, so those fields
 * must be visible to this package. An instance holds one Provider per dependency. On injectMembers
 * it asks each provider for a value and passes that value to the matching static setter. The
 * static setters can also be called on their own, as DaggerModelFragmentComponent does, bypassing
 * the Provider fields entirely. No value is checked for null here; whatever a provider or caller
 * supplies is stored as it is.
 */
package com.ralrivan.common.ui.model;

import com.google.common.base.Optional;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetIsLowDetailsViewUseCase;
import com.ralrivan.common.domain.LoadModelUseCase;
import com.ralrivan.common.domain.ObserveFutureSelfStatusUseCase;
import com.ralrivan.common.domain.ObserveIsMetricUseCase;
import com.ralrivan.common.domain.ObserveLatestScanDataModelUseCase;
import com.ralrivan.common.domain.SetIsLowDetailsViewUseCase;
import com.ralrivan.common.domain.amplify.AmplifyGetFutureSelfValuesUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.managers.ModelManager;
import com.ralrivan.common.managers.SettingsManager;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Holds only the providers and keeps no reference to any view model, so one instance can inject
 * any number of them.
 */
public final class ModelFragmentViewModel_MembersInjector implements MembersInjector<ModelFragmentViewModel> {
  private final Provider<ModelManager> modelManagerProvider;

  private final Provider<GetIsLowDetailsViewUseCase> getIsLowDetailsViewUseCaseProvider;

  private final Provider<SetIsLowDetailsViewUseCase> setIsLowDetailsViewUseCaseProvider;

  private final Provider<ObserveLatestScanDataModelUseCase> observeLatestScanDataModelUseCaseProvider;

  private final Provider<AmplifyGetFutureSelfValuesUseCase> amplifyGetFutureSelfValuesUseCaseProvider;

  private final Provider<CommonApp> commonAppProvider;

  private final Provider<ObserveIsMetricUseCase> isMetricUseCaseProvider;

  /**
   * Yields a stream of optional scan ids. Whether repeated get calls return one shared Observable
   * depends entirely on the Provider passed in.
   */
  private final Provider<Observable<Optional<String>>> scanIdObservableProvider;

  private final Provider<LoadModelUseCase> loadModelUseCaseProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ObserveFutureSelfStatusUseCase> observeFutureSelfStatusUseCaseProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider therefore
   * fails only later, with a NullPointerException, when injectMembers calls get on it.
   */
  public ModelFragmentViewModel_MembersInjector(Provider<ModelManager> modelManagerProvider,
      Provider<GetIsLowDetailsViewUseCase> getIsLowDetailsViewUseCaseProvider,
      Provider<SetIsLowDetailsViewUseCase> setIsLowDetailsViewUseCaseProvider,
      Provider<ObserveLatestScanDataModelUseCase> observeLatestScanDataModelUseCaseProvider,
      Provider<AmplifyGetFutureSelfValuesUseCase> amplifyGetFutureSelfValuesUseCaseProvider,
      Provider<CommonApp> commonAppProvider, Provider<ObserveIsMetricUseCase> isMetricUseCaseProvider,
      Provider<Observable<Optional<String>>> scanIdObservableProvider,
      Provider<LoadModelUseCase> loadModelUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ObserveFutureSelfStatusUseCase> observeFutureSelfStatusUseCaseProvider) {
    this.modelManagerProvider = modelManagerProvider;
    this.getIsLowDetailsViewUseCaseProvider = getIsLowDetailsViewUseCaseProvider;
    this.setIsLowDetailsViewUseCaseProvider = setIsLowDetailsViewUseCaseProvider;
    this.observeLatestScanDataModelUseCaseProvider = observeLatestScanDataModelUseCaseProvider;
    this.amplifyGetFutureSelfValuesUseCaseProvider = amplifyGetFutureSelfValuesUseCaseProvider;
    this.commonAppProvider = commonAppProvider;
    this.isMetricUseCaseProvider = isMetricUseCaseProvider;
    this.scanIdObservableProvider = scanIdObservableProvider;
    this.loadModelUseCaseProvider = loadModelUseCaseProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.observeFutureSelfStatusUseCaseProvider = observeFutureSelfStatusUseCaseProvider;
  }

  /**
   * Lets callers obtain the injector typed as MembersInjector and adds nothing beyond the
   * constructor. Every parameter has a distinct type, so passing two of them in swapped positions
   * fails to compile.
   */
  public static MembersInjector<ModelFragmentViewModel> create(
      Provider<ModelManager> modelManagerProvider,
      Provider<GetIsLowDetailsViewUseCase> getIsLowDetailsViewUseCaseProvider,
      Provider<SetIsLowDetailsViewUseCase> setIsLowDetailsViewUseCaseProvider,
      Provider<ObserveLatestScanDataModelUseCase> observeLatestScanDataModelUseCaseProvider,
      Provider<AmplifyGetFutureSelfValuesUseCase> amplifyGetFutureSelfValuesUseCaseProvider,
      Provider<CommonApp> commonAppProvider, Provider<ObserveIsMetricUseCase> isMetricUseCaseProvider,
      Provider<Observable<Optional<String>>> scanIdObservableProvider,
      Provider<LoadModelUseCase> loadModelUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ObserveFutureSelfStatusUseCase> observeFutureSelfStatusUseCaseProvider) {
    return new ModelFragmentViewModel_MembersInjector(modelManagerProvider, getIsLowDetailsViewUseCaseProvider, setIsLowDetailsViewUseCaseProvider, observeLatestScanDataModelUseCaseProvider, amplifyGetFutureSelfValuesUseCaseProvider, commonAppProvider, isMetricUseCaseProvider, scanIdObservableProvider, loadModelUseCaseProvider, amplifyObserveProfileUseCaseProvider, settingsManagerProvider, observeFutureSelfStatusUseCaseProvider);
  }

  /**
   * Calls get on every provider exactly once per invocation, in declaration order, so providers
   * that build new objects give each view model its own copies. If a provider throws partway, the
   * fields before it are set and those after it are untouched. Calling this again on the same view
   * model overwrites every field.
   */
  @Override
  public void injectMembers(ModelFragmentViewModel instance) {
    injectModelManager(instance, modelManagerProvider.get());
    injectGetIsLowDetailsViewUseCase(instance, getIsLowDetailsViewUseCaseProvider.get());
    injectSetIsLowDetailsViewUseCase(instance, setIsLowDetailsViewUseCaseProvider.get());
    injectObserveLatestScanDataModelUseCase(instance, observeLatestScanDataModelUseCaseProvider.get());
    injectAmplifyGetFutureSelfValuesUseCase(instance, amplifyGetFutureSelfValuesUseCaseProvider.get());
    injectCommonApp(instance, commonAppProvider.get());
    injectIsMetricUseCase(instance, isMetricUseCaseProvider.get());
    injectScanIdObservable(instance, scanIdObservableProvider.get());
    injectLoadModelUseCase(instance, loadModelUseCaseProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectObserveFutureSelfStatusUseCase(instance, observeFutureSelfStatusUseCaseProvider.get());
  }

  /**
   * A plain field assignment with no checks or side effects. A later call replaces the earlier
   * value, and passing null clears the field.
   */
  public static void injectModelManager(ModelFragmentViewModel instance, ModelManager modelManager) {
    instance.modelManager = modelManager;
  }

  public static void injectGetIsLowDetailsViewUseCase(ModelFragmentViewModel instance,
      GetIsLowDetailsViewUseCase getIsLowDetailsViewUseCase) {
    instance.getIsLowDetailsViewUseCase = getIsLowDetailsViewUseCase;
  }

  public static void injectSetIsLowDetailsViewUseCase(ModelFragmentViewModel instance,
      SetIsLowDetailsViewUseCase setIsLowDetailsViewUseCase) {
    instance.setIsLowDetailsViewUseCase = setIsLowDetailsViewUseCase;
  }

  public static void injectObserveLatestScanDataModelUseCase(ModelFragmentViewModel instance,
      ObserveLatestScanDataModelUseCase observeLatestScanDataModelUseCase) {
    instance.observeLatestScanDataModelUseCase = observeLatestScanDataModelUseCase;
  }

  public static void injectAmplifyGetFutureSelfValuesUseCase(ModelFragmentViewModel instance,
      AmplifyGetFutureSelfValuesUseCase amplifyGetFutureSelfValuesUseCase) {
    instance.amplifyGetFutureSelfValuesUseCase = amplifyGetFutureSelfValuesUseCase;
  }

  /**
   * Receives the CommonApp that DaggerModelFragmentComponent takes from
   * AppComponent.provideCommonApp after a null check.
   */
  public static void injectCommonApp(ModelFragmentViewModel instance, CommonApp commonApp) {
    instance.commonApp = commonApp;
  }

  /**
   * Sets the field isMetricUseCase, whose name differs from its type ObserveIsMetricUseCase. The
   * component passes a new instance on each injection.
   */
  public static void injectIsMetricUseCase(ModelFragmentViewModel instance,
      ObserveIsMetricUseCase isMetricUseCase) {
    instance.isMetricUseCase = isMetricUseCase;
  }

  /**
   * Stores the Observable itself without subscribing to it, so no scan-id work starts here.
   * DaggerModelFragmentComponent passes the instance cached by its DoubleCheck provider.
   */
  public static void injectScanIdObservable(ModelFragmentViewModel instance,
      Observable<Optional<String>> scanIdObservable) {
    instance.scanIdObservable = scanIdObservable;
  }

  public static void injectLoadModelUseCase(ModelFragmentViewModel instance,
      LoadModelUseCase loadModelUseCase) {
    instance.loadModelUseCase = loadModelUseCase;
  }

  public static void injectAmplifyObserveProfileUseCase(ModelFragmentViewModel instance,
      AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  /**
   * The component fills this from provideSettingsManager, the same AppComponent method it calls to
   * build the low-details and metric use cases.
   */
  public static void injectSettingsManager(ModelFragmentViewModel instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * The component supplies a value built with a no-argument constructor, the only dependency not
   * drawn from AppComponent or the module.
   */
  public static void injectObserveFutureSelfStatusUseCase(ModelFragmentViewModel instance,
      ObserveFutureSelfStatusUseCase observeFutureSelfStatusUseCase) {
    instance.observeFutureSelfStatusUseCase = observeFutureSelfStatusUseCase;
  }
}
