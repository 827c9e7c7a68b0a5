/*
 * Fills the injectable fields of an already constructed ScanStatusHistoryViewModel from six
 * providers, following Dagger's MembersInjector contract. The injector holds only the providers;
 * injectMembers asks each one for a value and passes it to a static setter that assigns the
 * matching field on the view model directly. Because the fields are written after the view model
 * exists, view model code that reads them must run only after injectMembers returns. The static
 * setters can also be called alone to set a single field.
 */
package com.ralrivan.common.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.DeleteAmplifyScanDataModelUseCase;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.ObserveLocalSessionsAsScanDataModelsUseCase;
import com.ralrivan.common.domain.amplify.VerifyScanDeleteUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The six providers are fixed at construction and never replaced, so one injector can fill any
 * number of view model instances, asking every provider again for each instance.
 */
public final class ScanStatusHistoryViewModel_MembersInjector implements MembersInjector<ScanStatusHistoryViewModel> {
  private final Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider;

  private final Provider<DeleteAmplifyScanDataModelUseCase> deleteAmplifyScanDataModelProvider;

  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigationLiveDataProvider;

  private final Provider<ObserveLocalSessionsAsScanDataModelsUseCase> observeLocalSessionsAsScanDataModelsUseCaseProvider;

  private final Provider<VerifyScanDeleteUseCase> verifyScanDeleteUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  /**
   * No provider is checked for null here; a null one fails with a NullPointerException only when
   * injectMembers reaches its get call.
   */
  public ScanStatusHistoryViewModel_MembersInjector(
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider,
      Provider<DeleteAmplifyScanDataModelUseCase> deleteAmplifyScanDataModelProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigationLiveDataProvider,
      Provider<ObserveLocalSessionsAsScanDataModelsUseCase> observeLocalSessionsAsScanDataModelsUseCaseProvider,
      Provider<VerifyScanDeleteUseCase> verifyScanDeleteUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.observeAllScanDataModelsUseCaseProvider = observeAllScanDataModelsUseCaseProvider;
    this.deleteAmplifyScanDataModelProvider = deleteAmplifyScanDataModelProvider;
    this.navigationLiveDataProvider = navigationLiveDataProvider;
    this.observeLocalSessionsAsScanDataModelsUseCaseProvider = observeLocalSessionsAsScanDataModelsUseCaseProvider;
    this.verifyScanDeleteUseCaseProvider = verifyScanDeleteUseCaseProvider;
    this.appProvider = appProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and simply wraps them in a new
   * injector, so building through create and through the constructor gives the same wiring.
   */
  public static MembersInjector<ScanStatusHistoryViewModel> create(
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider,
      Provider<DeleteAmplifyScanDataModelUseCase> deleteAmplifyScanDataModelProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigationLiveDataProvider,
      Provider<ObserveLocalSessionsAsScanDataModelsUseCase> observeLocalSessionsAsScanDataModelsUseCaseProvider,
      Provider<VerifyScanDeleteUseCase> verifyScanDeleteUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new ScanStatusHistoryViewModel_MembersInjector(observeAllScanDataModelsUseCaseProvider, deleteAmplifyScanDataModelProvider, navigationLiveDataProvider, observeLocalSessionsAsScanDataModelsUseCaseProvider, verifyScanDeleteUseCaseProvider, appProvider);
  }

  @Override
  public void injectMembers(ScanStatusHistoryViewModel instance) {
    // Fields are filled one at a time in this order, so if one provider's get throws, the earlier
    // fields stay assigned and the later ones keep their previous values. For example, a failure
    // in observeLocalSessionsAsScanDataModelsUseCaseProvider leaves the first three fields set
    // while verifyScanDeleteUseCase and app are not touched.
    injectObserveAllScanDataModelsUseCase(instance, observeAllScanDataModelsUseCaseProvider.get());
    injectDeleteAmplifyScanDataModel(instance, deleteAmplifyScanDataModelProvider.get());
    injectNavigationLiveData(instance, navigationLiveDataProvider.get());
    injectObserveLocalSessionsAsScanDataModelsUseCase(instance, observeLocalSessionsAsScanDataModelsUseCaseProvider.get());
    injectVerifyScanDeleteUseCase(instance, verifyScanDeleteUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be visible from this package; a null instance
   * throws NullPointerException, and a null value is stored as given.
   */
  public static void injectObserveAllScanDataModelsUseCase(
      ScanStatusHistoryViewModel instance,
      ObserveAllScanDataModelsUseCase observeAllScanDataModelsUseCase) {
    instance.observeAllScanDataModelsUseCase = observeAllScanDataModelsUseCase;
  }

  public static void injectDeleteAmplifyScanDataModel(
      ScanStatusHistoryViewModel instance,
      DeleteAmplifyScanDataModelUseCase deleteAmplifyScanDataModel) {
    instance.deleteAmplifyScanDataModel = deleteAmplifyScanDataModel;
  }

  public static void injectNavigationLiveData(
      ScanStatusHistoryViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigationLiveData) {
    instance.navigationLiveData = navigationLiveData;
  }

  public static void injectObserveLocalSessionsAsScanDataModelsUseCase(
      ScanStatusHistoryViewModel instance,
      ObserveLocalSessionsAsScanDataModelsUseCase observeLocalSessionsAsScanDataModelsUseCase) {
    instance.observeLocalSessionsAsScanDataModelsUseCase = observeLocalSessionsAsScanDataModelsUseCase;
  }

  public static void injectVerifyScanDeleteUseCase(
      ScanStatusHistoryViewModel instance,
      VerifyScanDeleteUseCase verifyScanDeleteUseCase) {
    instance.verifyScanDeleteUseCase = verifyScanDeleteUseCase;
  }

  /**
   * Runs last in injectMembers, so app is still unset on the instance whenever any earlier
   * provider fails.
   */
  public static void injectApp(ScanStatusHistoryViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
