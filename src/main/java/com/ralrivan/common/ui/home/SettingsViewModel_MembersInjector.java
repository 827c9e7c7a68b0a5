/*
 * Fills the thirteen injectable fields of an existing SettingsViewModel from providers, following
 * Dagger's MembersInjector contract. injectMembers calls get on each provider in a fixed order and
 * passes the result to a static setter that assigns the field of the same name directly on the
 * view model. The injector keeps no state besides the providers, so it can be reused for many view
 * model instances. Anything in SettingsViewModel that uses these fields, such as the metric,
 * averages, profile or logout use cases, must run only after injectMembers has finished.
 */
package com.ralrivan.common.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetHasLocalScansUseCase;
import com.ralrivan.common.domain.ObserveDisplayAveragesUseCase;
import com.ralrivan.common.domain.ObserveIsMetricUseCase;
import com.ralrivan.common.domain.SetDisplayAveragesUseCase;
import com.ralrivan.common.domain.SetIsMetricUseCase;
import com.ralrivan.common.domain.UpdateCognitoNameUseCase;
import com.ralrivan.common.domain.amplify.AmplifyDeleteProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifySetProfileNameUseCase;
import com.ralrivan.common.managers.ModelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each field wraps a provider rather than a value, so the value handed to a view model is fetched
 * only when injectMembers runs for that view model, not when the injector is built.
 */
public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider;

  private final Provider<ObserveDisplayAveragesUseCase> observeDisplayAveragesUseCaseProvider;

  private final Provider<GetHasLocalScansUseCase> getHasLocalScansUseCaseProvider;

  private final Provider<SetIsMetricUseCase> setIsMetricUseCaseProvider;

  private final Provider<SetDisplayAveragesUseCase> setDisplayAveragesUseCaseProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<AmplifyLogoutUseCase> amplifyLogOutUseCaseProvider;

  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigationLiveDataProvider;

  private final Provider<AmplifyDeleteProfileUseCase> amplifyDeleteProfileUseCaseProvider;

  private final Provider<ModelManager> modelManagerProvider;

  private final Provider<AmplifySetProfileNameUseCase> amplifySetProfileNameUseCaseProvider;

  private final Provider<UpdateCognitoNameUseCase> updateCognitoNameUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  /**
   * Stores the thirteen providers as given without null checks; a null provider causes a
   * NullPointerException only later, when injectMembers calls its get.
   */
  public SettingsViewModel_MembersInjector(Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider,
      Provider<ObserveDisplayAveragesUseCase> observeDisplayAveragesUseCaseProvider,
      Provider<GetHasLocalScansUseCase> getHasLocalScansUseCaseProvider,
      Provider<SetIsMetricUseCase> setIsMetricUseCaseProvider,
      Provider<SetDisplayAveragesUseCase> setDisplayAveragesUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogOutUseCaseProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigationLiveDataProvider,
      Provider<AmplifyDeleteProfileUseCase> amplifyDeleteProfileUseCaseProvider,
      Provider<ModelManager> modelManagerProvider,
      Provider<AmplifySetProfileNameUseCase> amplifySetProfileNameUseCaseProvider,
      Provider<UpdateCognitoNameUseCase> updateCognitoNameUseCaseProvider,
      Provider<CommonApp> appProvider) {
    // Each assignment copies one constructor argument into the final field of the same name, so
    // the parameter order here must match the order create passes them in.
    this.observeIsMetricUseCaseProvider = observeIsMetricUseCaseProvider;
    this.observeDisplayAveragesUseCaseProvider = observeDisplayAveragesUseCaseProvider;
    this.getHasLocalScansUseCaseProvider = getHasLocalScansUseCaseProvider;
    this.setIsMetricUseCaseProvider = setIsMetricUseCaseProvider;
    this.setDisplayAveragesUseCaseProvider = setDisplayAveragesUseCaseProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.amplifyLogOutUseCaseProvider = amplifyLogOutUseCaseProvider;
    this.navigationLiveDataProvider = navigationLiveDataProvider;
    this.amplifyDeleteProfileUseCaseProvider = amplifyDeleteProfileUseCaseProvider;
    this.modelManagerProvider = modelManagerProvider;
    this.amplifySetProfileNameUseCaseProvider = amplifySetProfileNameUseCaseProvider;
    this.updateCognitoNameUseCaseProvider = updateCognitoNameUseCaseProvider;
    this.appProvider = appProvider;
  }

  /**
   * Builds a new injector from the same thirteen providers in the same order as the constructor,
   * so the two routes give identical wiring.
   */
  public static MembersInjector<SettingsViewModel> create(
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider,
      Provider<ObserveDisplayAveragesUseCase> observeDisplayAveragesUseCaseProvider,
      Provider<GetHasLocalScansUseCase> getHasLocalScansUseCaseProvider,
      Provider<SetIsMetricUseCase> setIsMetricUseCaseProvider,
      Provider<SetDisplayAveragesUseCase> setDisplayAveragesUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogOutUseCaseProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigationLiveDataProvider,
      Provider<AmplifyDeleteProfileUseCase> amplifyDeleteProfileUseCaseProvider,
      Provider<ModelManager> modelManagerProvider,
      Provider<AmplifySetProfileNameUseCase> amplifySetProfileNameUseCaseProvider,
      Provider<UpdateCognitoNameUseCase> updateCognitoNameUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new SettingsViewModel_MembersInjector(observeIsMetricUseCaseProvider, observeDisplayAveragesUseCaseProvider, getHasLocalScansUseCaseProvider, setIsMetricUseCaseProvider, setDisplayAveragesUseCaseProvider, amplifyObserveProfileUseCaseProvider, amplifyLogOutUseCaseProvider, navigationLiveDataProvider, amplifyDeleteProfileUseCaseProvider, modelManagerProvider, amplifySetProfileNameUseCaseProvider, updateCognitoNameUseCaseProvider, appProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // Providers are asked one by one in this order and each result is assigned at once, so a
    // failure stops injection part way. For example, if amplifyLogOutUseCaseProvider, the seventh,
    // throws, the six fields before it are set while navigationLiveData through app keep their
    // previous values.
    injectObserveIsMetricUseCase(instance, observeIsMetricUseCaseProvider.get());
    injectObserveDisplayAveragesUseCase(instance, observeDisplayAveragesUseCaseProvider.get());
    injectGetHasLocalScansUseCase(instance, getHasLocalScansUseCaseProvider.get());
    injectSetIsMetricUseCase(instance, setIsMetricUseCaseProvider.get());
    injectSetDisplayAveragesUseCase(instance, setDisplayAveragesUseCaseProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectAmplifyLogOutUseCase(instance, amplifyLogOutUseCaseProvider.get());
    // The view model keeps the very MutableLiveData object the provider returns, so navigation
    // events posted through this field reach every other holder of the same object the provider
    // hands out.
    injectNavigationLiveData(instance, navigationLiveDataProvider.get());
    injectAmplifyDeleteProfileUseCase(instance, amplifyDeleteProfileUseCaseProvider.get());
    injectModelManager(instance, modelManagerProvider.get());
    injectAmplifySetProfileNameUseCase(instance, amplifySetProfileNameUseCaseProvider.get());
    injectUpdateCognitoNameUseCase(instance, updateCognitoNameUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * Like every setter below, this assigns the field directly with no checks: a null instance
   * throws NullPointerException and a null use case is stored as given, so it fails only when the
   * view model later uses it.
   */
  public static void injectObserveIsMetricUseCase(SettingsViewModel instance,
      ObserveIsMetricUseCase observeIsMetricUseCase) {
    instance.observeIsMetricUseCase = observeIsMetricUseCase;
  }

  public static void injectObserveDisplayAveragesUseCase(SettingsViewModel instance,
      ObserveDisplayAveragesUseCase observeDisplayAveragesUseCase) {
    instance.observeDisplayAveragesUseCase = observeDisplayAveragesUseCase;
  }

  public static void injectGetHasLocalScansUseCase(SettingsViewModel instance,
      GetHasLocalScansUseCase getHasLocalScansUseCase) {
    instance.getHasLocalScansUseCase = getHasLocalScansUseCase;
  }

  public static void injectSetIsMetricUseCase(SettingsViewModel instance,
      SetIsMetricUseCase setIsMetricUseCase) {
    instance.setIsMetricUseCase = setIsMetricUseCase;
  }

  public static void injectSetDisplayAveragesUseCase(SettingsViewModel instance,
      SetDisplayAveragesUseCase setDisplayAveragesUseCase) {
    instance.setDisplayAveragesUseCase = setDisplayAveragesUseCase;
  }

  public static void injectAmplifyObserveProfileUseCase(SettingsViewModel instance,
      AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  public static void injectAmplifyLogOutUseCase(SettingsViewModel instance,
      AmplifyLogoutUseCase amplifyLogOutUseCase) {
    instance.amplifyLogOutUseCase = amplifyLogOutUseCase;
  }

  public static void injectNavigationLiveData(SettingsViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigationLiveData) {
    instance.navigationLiveData = navigationLiveData;
  }

  public static void injectAmplifyDeleteProfileUseCase(SettingsViewModel instance,
      AmplifyDeleteProfileUseCase amplifyDeleteProfileUseCase) {
    instance.amplifyDeleteProfileUseCase = amplifyDeleteProfileUseCase;
  }

  /**
   * Sets modelManager alone, which lets a caller replace this one dependency without running the
   * whole injectMembers sequence.
   */
  public static void injectModelManager(SettingsViewModel instance, ModelManager modelManager) {
    instance.modelManager = modelManager;
  }

  public static void injectAmplifySetProfileNameUseCase(SettingsViewModel instance,
      AmplifySetProfileNameUseCase amplifySetProfileNameUseCase) {
    instance.amplifySetProfileNameUseCase = amplifySetProfileNameUseCase;
  }

  public static void injectUpdateCognitoNameUseCase(SettingsViewModel instance,
      UpdateCognitoNameUseCase updateCognitoNameUseCase) {
    instance.updateCognitoNameUseCase = updateCognitoNameUseCase;
  }

  /**
   * Called last by injectMembers, so app stays unset whenever any earlier provider fails.
   */
  public static void injectApp(SettingsViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
