/*
 * Fills six fields of a MeasurementsViewModel after the instance already exists: use cases for
 * display body types, the weight update date and enabled types, the metric-setting observer, the
 * navigation live data and the CommonApp object. The constructor, or create, keeps one Dagger
 * Provider per field. injectMembers calls get() on each and hands the result to a static inject
 * method that assigns the view model's field directly. These fields therefore have to stay
 * reachable from this package, and none of them is set until injectMembers has run.
 */
package com.ralrivan.common.ui.home.measurements;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetAllDisplayBodyTypeModelUseCase;
import com.ralrivan.common.domain.GetEnabledToShowTypesUseCase;
import com.ralrivan.common.domain.GetWeightUpdateDateUseCase;
import com.ralrivan.common.domain.ObserveIsMetricUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasurementsViewModel_MembersInjector implements MembersInjector<MeasurementsViewModel> {
  /**
   * Providers are stored instead of values, so get() is called at every injection. Whether that
   * yields a new or a shared object depends on the binding's scope, not on this class.
   */
  private final Provider<GetAllDisplayBodyTypeModelUseCase> getAllDisplayBodyTypeModelUseCaseProvider;

  private final Provider<GetWeightUpdateDateUseCase> getWeightUpdateDateUseCaseProvider;

  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider;

  private final Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider;

  private final Provider<GetEnabledToShowTypesUseCase> getEnabledToShowTypesUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  public MeasurementsViewModel_MembersInjector(
      Provider<GetAllDisplayBodyTypeModelUseCase> getAllDisplayBodyTypeModelUseCaseProvider,
      Provider<GetWeightUpdateDateUseCase> getWeightUpdateDateUseCaseProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider,
      Provider<GetEnabledToShowTypesUseCase> getEnabledToShowTypesUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.getAllDisplayBodyTypeModelUseCaseProvider = getAllDisplayBodyTypeModelUseCaseProvider;
    this.getWeightUpdateDateUseCaseProvider = getWeightUpdateDateUseCaseProvider;
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.observeIsMetricUseCaseProvider = observeIsMetricUseCaseProvider;
    this.getEnabledToShowTypesUseCaseProvider = getEnabledToShowTypesUseCaseProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<MeasurementsViewModel> create(
      Provider<GetAllDisplayBodyTypeModelUseCase> getAllDisplayBodyTypeModelUseCaseProvider,
      Provider<GetWeightUpdateDateUseCase> getWeightUpdateDateUseCaseProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider,
      Provider<GetEnabledToShowTypesUseCase> getEnabledToShowTypesUseCaseProvider,
      Provider<CommonApp> appProvider) {
    // Static factory that returns the injector through the MembersInjector interface. It adds
    // nothing beyond the constructor.
    return new MeasurementsViewModel_MembersInjector(getAllDisplayBodyTypeModelUseCaseProvider, getWeightUpdateDateUseCaseProvider, navigateLiveDataProvider, observeIsMetricUseCaseProvider, getEnabledToShowTypesUseCaseProvider, appProvider);
  }

  @Override
  public void injectMembers(MeasurementsViewModel instance) {
    // Fields are assigned in this order. If one provider's get() throws, the fields after it stay
    // unset on the instance.
    injectGetAllDisplayBodyTypeModelUseCase(instance, getAllDisplayBodyTypeModelUseCaseProvider.get());
    injectGetWeightUpdateDateUseCase(instance, getWeightUpdateDateUseCaseProvider.get());
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectObserveIsMetricUseCase(instance, observeIsMetricUseCaseProvider.get());
    injectGetEnabledToShowTypesUseCase(instance, getEnabledToShowTypesUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectGetAllDisplayBodyTypeModelUseCase(MeasurementsViewModel instance,
      GetAllDisplayBodyTypeModelUseCase getAllDisplayBodyTypeModelUseCase) {
    // Each static inject method writes one field and does no null check, so a null value is stored
    // as is. It can also be called alone to set a single dependency by hand.
    instance.getAllDisplayBodyTypeModelUseCase = getAllDisplayBodyTypeModelUseCase;
  }

  public static void injectGetWeightUpdateDateUseCase(MeasurementsViewModel instance,
      GetWeightUpdateDateUseCase getWeightUpdateDateUseCase) {
    instance.getWeightUpdateDateUseCase = getWeightUpdateDateUseCase;
  }

  public static void injectNavigateLiveData(MeasurementsViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }

  public static void injectObserveIsMetricUseCase(MeasurementsViewModel instance,
      ObserveIsMetricUseCase observeIsMetricUseCase) {
    instance.observeIsMetricUseCase = observeIsMetricUseCase;
  }

  public static void injectGetEnabledToShowTypesUseCase(MeasurementsViewModel instance,
      GetEnabledToShowTypesUseCase getEnabledToShowTypesUseCase) {
    instance.getEnabledToShowTypesUseCase = getEnabledToShowTypesUseCase;
  }

  public static void injectApp(MeasurementsViewModel instance, CommonApp app) {
    // The application object is supplied like the other dependencies, through a plain field
    // assignment after construction rather than through the view model's constructor.
    instance.app = app;
  }
}
