/*
 * Fills the dependency fields of a MeasureTypeHistoryActivityViewModel that already exists, using
 * one Provider per dependency. The providers are captured once, through the constructor or create.
 * Every call to injectMembers asks each provider for a value and writes it into the instance. The
 * authorization manager belongs to the base view model and is set through
 * BaseAuthorizedActivityViewModel_MembersInjector before the five fields declared on this view
 * model. The static inject methods let other code set a single field without building the whole
 * injector.
 */
package com.ralrivan.common.ui.history;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.ralrivan.common.domain.GetChartRangeUseCase;
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase;
import com.ralrivan.common.domain.SetChartRangeUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.Pair;

public final class MeasureTypeHistoryActivityViewModel_MembersInjector implements MembersInjector<MeasureTypeHistoryActivityViewModel> {
  /**
   * This provider is held and not called until injectMembers runs, like every provider field here,
   * so creating the injector obtains no dependencies.
   */
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  /**
   * Supplies a MutableLiveData of Event values, each wrapping a pair of a
   * MeasureTypeHistoryNavigation and a Bundle.
   */
  private final Provider<MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>>> navigationLiveDataProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider;

  private final Provider<GetChartRangeUseCase> getChartRangeUseCaseProvider;

  private final Provider<SetChartRangeUseCase> setChartRangeUseCaseProvider;

  public MeasureTypeHistoryActivityViewModel_MembersInjector(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>>> navigationLiveDataProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider,
      Provider<GetChartRangeUseCase> getChartRangeUseCaseProvider,
      Provider<SetChartRangeUseCase> setChartRangeUseCaseProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.navigationLiveDataProvider = navigationLiveDataProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.observeLastBodyTypeModelUseCaseProvider = observeLastBodyTypeModelUseCaseProvider;
    this.getChartRangeUseCaseProvider = getChartRangeUseCaseProvider;
    this.setChartRangeUseCaseProvider = setChartRangeUseCaseProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only forwards to it and
   * adds no checks, so a null provider is stored as it is and fails only when injectMembers calls
   * get on it.
   */
  public static MembersInjector<MeasureTypeHistoryActivityViewModel> create(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>>> navigationLiveDataProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider,
      Provider<GetChartRangeUseCase> getChartRangeUseCaseProvider,
      Provider<SetChartRangeUseCase> setChartRangeUseCaseProvider) {
    return new MeasureTypeHistoryActivityViewModel_MembersInjector(authorizationManagerProvider, navigationLiveDataProvider, amplifyObserveProfileUseCaseProvider, observeLastBodyTypeModelUseCaseProvider, getChartRangeUseCaseProvider, setChartRangeUseCaseProvider);
  }

  /**
   * Calls get on each provider once per injected instance, so whether two view models share a
   * dependency depends on how each provider is bound. The superclass field is filled first, then
   * the subclass fields in declaration order; any value a provider returns, including null, is
   * assigned without checking.
   */
  @Override
  public void injectMembers(MeasureTypeHistoryActivityViewModel instance) {
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectNavigationLiveData(instance, navigationLiveDataProvider.get());
    // Dependencies are requested one at a time, so if a provider throws, the fields before it are
    // already set and the ones after it stay unset.
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectObserveLastBodyTypeModelUseCase(instance, observeLastBodyTypeModelUseCaseProvider.get());
    injectGetChartRangeUseCase(instance, getChartRangeUseCaseProvider.get());
    injectSetChartRangeUseCase(instance, setChartRangeUseCaseProvider.get());
  }

  public static void injectNavigationLiveData(MeasureTypeHistoryActivityViewModel instance,
      MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>> navigationLiveData) {
    // Direct field writes like this one compile only because the fields of
    // MeasureTypeHistoryActivityViewModel are visible to this package; making them private would
    // break this injector.
    instance.navigationLiveData = navigationLiveData;
  }

  public static void injectAmplifyObserveProfileUseCase(
      MeasureTypeHistoryActivityViewModel instance,
      AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  public static void injectObserveLastBodyTypeModelUseCase(
      MeasureTypeHistoryActivityViewModel instance,
      ObserveLastBodyTypeModelUseCase observeLastBodyTypeModelUseCase) {
    instance.observeLastBodyTypeModelUseCase = observeLastBodyTypeModelUseCase;
  }

  public static void injectGetChartRangeUseCase(MeasureTypeHistoryActivityViewModel instance,
      GetChartRangeUseCase getChartRangeUseCase) {
    instance.getChartRangeUseCase = getChartRangeUseCase;
  }

  public static void injectSetChartRangeUseCase(MeasureTypeHistoryActivityViewModel instance,
      SetChartRangeUseCase setChartRangeUseCase) {
    instance.setChartRangeUseCase = setChartRangeUseCase;
  }
}
