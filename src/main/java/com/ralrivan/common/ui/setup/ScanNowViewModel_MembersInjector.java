/*
 * Sets the injectable fields of a ScanNowViewModel from six providers: the scan, profile,
 * weight-date and body-type use cases, the shared navigation LiveData and the app object.
 * injectMembers calls get() on each provider once per call and passes the result to a static
 * setter, in the order DaggerSetupComponent sets them; DaggerSetupComponent also calls the static
 * setters directly with values it resolved itself. They assign the ScanNowViewModel fields
 * directly, so those fields must stay visible within this package.
 */
package com.ralrivan.common.ui.setup;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetWeightUpdateDateUseCase;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanNowViewModel_MembersInjector implements MembersInjector<ScanNowViewModel> {
  /**
   * The field and setter names say "Date" while the type is ObserveAllScanDataModelsUseCase; the
   * view-model field they fill is spelled the same way, and this class compiles only while that
   * field keeps that name.
   */
  private final Provider<ObserveAllScanDataModelsUseCase> observeAllScanDateModelsUseCaseProvider;

  /**
   * Holds an AmplifyObserveProfileUseCase, the type the other setup injectors call
   * amplifyObserveProfileUseCase; here it lands in the view-model field getProfileUseCase.
   */
  private final Provider<AmplifyObserveProfileUseCase> getProfileUseCaseProvider;

  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<GetWeightUpdateDateUseCase> getWeightUpdateDateUseCaseProvider;

  private final Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  /**
   * Only stores the six providers; none is asked for a value until injectMembers, so constructing
   * this injector resolves no dependency.
   */
  public ScanNowViewModel_MembersInjector(
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDateModelsUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> getProfileUseCaseProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<GetWeightUpdateDateUseCase> getWeightUpdateDateUseCaseProvider,
      Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.observeAllScanDateModelsUseCaseProvider = observeAllScanDateModelsUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.navigationProvider = navigationProvider;
    this.getWeightUpdateDateUseCaseProvider = getWeightUpdateDateUseCaseProvider;
    this.observeLastBodyTypeModelUseCaseProvider = observeLastBodyTypeModelUseCaseProvider;
    this.appProvider = appProvider;
  }

  /**
   * Every parameter has a different Provider type argument, so passing them in the wrong order is
   * a compile error rather than a silent swap.
   */
  public static MembersInjector<ScanNowViewModel> create(
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDateModelsUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> getProfileUseCaseProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<GetWeightUpdateDateUseCase> getWeightUpdateDateUseCaseProvider,
      Provider<ObserveLastBodyTypeModelUseCase> observeLastBodyTypeModelUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new ScanNowViewModel_MembersInjector(observeAllScanDateModelsUseCaseProvider, getProfileUseCaseProvider, navigationProvider, getWeightUpdateDateUseCaseProvider, observeLastBodyTypeModelUseCaseProvider, appProvider);
  }

  /**
   * Injecting the same ScanNowViewModel twice asks all six providers again and overwrites every
   * field with the new results.
   */
  @Override
  public void injectMembers(ScanNowViewModel instance) {
    injectObserveAllScanDateModelsUseCase(instance, observeAllScanDateModelsUseCaseProvider.get());
    injectGetProfileUseCase(instance, getProfileUseCaseProvider.get());
    // Navigation is set third, between the profile and weight-date use cases; no step here reads a
    // field it set earlier, so the order matters only for which provider runs first and for which
    // fields stay unset if one throws.
    injectNavigation(instance, navigationProvider.get());
    injectGetWeightUpdateDateUseCase(instance, getWeightUpdateDateUseCaseProvider.get());
    injectObserveLastBodyTypeModelUseCase(instance, observeLastBodyTypeModelUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectObserveAllScanDateModelsUseCase(ScanNowViewModel instance,
      ObserveAllScanDataModelsUseCase observeAllScanDateModelsUseCase) {
    instance.observeAllScanDateModelsUseCase = observeAllScanDateModelsUseCase;
  }

  public static void injectGetProfileUseCase(ScanNowViewModel instance,
      AmplifyObserveProfileUseCase getProfileUseCase) {
    instance.getProfileUseCase = getProfileUseCase;
  }

  /**
   * Swaps in the given live data reference rather than setting a value on the old one, so anything
   * still observing the previous object keeps observing it.
   */
  public static void injectNavigation(ScanNowViewModel instance,
      MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectGetWeightUpdateDateUseCase(ScanNowViewModel instance,
      GetWeightUpdateDateUseCase getWeightUpdateDateUseCase) {
    instance.getWeightUpdateDateUseCase = getWeightUpdateDateUseCase;
  }

  public static void injectObserveLastBodyTypeModelUseCase(ScanNowViewModel instance,
      ObserveLastBodyTypeModelUseCase observeLastBodyTypeModelUseCase) {
    instance.observeLastBodyTypeModelUseCase = observeLastBodyTypeModelUseCase;
  }

  /**
   * Same direct assignment as the other setters: a null argument is stored as it is, and the last
   * call wins.
   */
  public static void injectApp(ScanNowViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
