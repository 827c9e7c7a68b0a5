/*
 * Fills the navigation LiveData and the six use-case fields of a HistoryChartFragmentViewModel.
 * The constructor stores one Provider per field. injectMembers calls each provider once and passes
 * the result to a static inject method, which assigns the field directly. Those static methods can
 * also be called on their own, which is how DaggerHistoryChartComponent sets the same fields
 * without building this injector.
 */
package com.ralrivan.common.ui.history;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.ralrivan.common.domain.GetAllBodyTypeModelUseCase;
import com.ralrivan.common.domain.GetAllDisplayBodyTypeModelUseCase;
import com.ralrivan.common.domain.GetChartRangeUseCase;
import com.ralrivan.common.domain.GetGenderUseCase;
import com.ralrivan.common.domain.GetIsMetricUseCase;
import com.ralrivan.common.domain.SetChartRangeUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.Pair;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryChartFragmentViewModel_MembersInjector implements MembersInjector<HistoryChartFragmentViewModel> {
  // Each get call decides which instance is returned. To share one LiveData across view models,
  // the provider must return the same object each time, as the DoubleCheck provider in
  // DaggerHistoryChartComponent does.
  private final Provider<MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>>> navigationLiveDataProvider;

  private final Provider<GetIsMetricUseCase> isMetricUseCaseProvider;

  private final Provider<GetGenderUseCase> getGenderUseCaseProvider;

  private final Provider<GetAllBodyTypeModelUseCase> getAllBodyTypeModelUseCaseProvider;

  private final Provider<GetAllDisplayBodyTypeModelUseCase> getAllDisplayBodyTypeModelUseCaseProvider;

  private final Provider<SetChartRangeUseCase> setChartRangeUseCaseProvider;

  private final Provider<GetChartRangeUseCase> getChartRangeUseCaseProvider;

  // Only stores the providers; none of them is called until injectMembers runs.
  public HistoryChartFragmentViewModel_MembersInjector(
      Provider<MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>>> navigationLiveDataProvider,
      Provider<GetIsMetricUseCase> isMetricUseCaseProvider,
      Provider<GetGenderUseCase> getGenderUseCaseProvider,
      Provider<GetAllBodyTypeModelUseCase> getAllBodyTypeModelUseCaseProvider,
      Provider<GetAllDisplayBodyTypeModelUseCase> getAllDisplayBodyTypeModelUseCaseProvider,
      Provider<SetChartRangeUseCase> setChartRangeUseCaseProvider,
      Provider<GetChartRangeUseCase> getChartRangeUseCaseProvider) {
    this.navigationLiveDataProvider = navigationLiveDataProvider;
    this.isMetricUseCaseProvider = isMetricUseCaseProvider;
    this.getGenderUseCaseProvider = getGenderUseCaseProvider;
    this.getAllBodyTypeModelUseCaseProvider = getAllBodyTypeModelUseCaseProvider;
    this.getAllDisplayBodyTypeModelUseCaseProvider = getAllDisplayBodyTypeModelUseCaseProvider;
    this.setChartRangeUseCaseProvider = setChartRangeUseCaseProvider;
    this.getChartRangeUseCaseProvider = getChartRangeUseCaseProvider;
  }

  // Static factory with the same parameter order as the constructor. It adds no checks, so a null
  // provider fails only when injectMembers calls it.
  public static MembersInjector<HistoryChartFragmentViewModel> create(
      Provider<MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>>> navigationLiveDataProvider,
      Provider<GetIsMetricUseCase> isMetricUseCaseProvider,
      Provider<GetGenderUseCase> getGenderUseCaseProvider,
      Provider<GetAllBodyTypeModelUseCase> getAllBodyTypeModelUseCaseProvider,
      Provider<GetAllDisplayBodyTypeModelUseCase> getAllDisplayBodyTypeModelUseCaseProvider,
      Provider<SetChartRangeUseCase> setChartRangeUseCaseProvider,
      Provider<GetChartRangeUseCase> getChartRangeUseCaseProvider) {
    return new HistoryChartFragmentViewModel_MembersInjector(navigationLiveDataProvider, isMetricUseCaseProvider, getGenderUseCaseProvider, getAllBodyTypeModelUseCaseProvider, getAllDisplayBodyTypeModelUseCaseProvider, setChartRangeUseCaseProvider, getChartRangeUseCaseProvider);
  }

  @Override
  public void injectMembers(HistoryChartFragmentViewModel instance) {
    // Each provider is called exactly once per injectMembers call, in field order. If a provider
    // throws, the fields before it stay assigned and the fields after it stay unset.
    injectNavigationLiveData(instance, navigationLiveDataProvider.get());
    injectIsMetricUseCase(instance, isMetricUseCaseProvider.get());
    injectGetGenderUseCase(instance, getGenderUseCaseProvider.get());
    injectGetAllBodyTypeModelUseCase(instance, getAllBodyTypeModelUseCaseProvider.get());
    injectGetAllDisplayBodyTypeModelUseCase(instance, getAllDisplayBodyTypeModelUseCaseProvider.get());
    injectSetChartRangeUseCase(instance, setChartRangeUseCaseProvider.get());
    injectGetChartRangeUseCase(instance, getChartRangeUseCaseProvider.get());
  }

  // The static inject methods write the fields directly, so these fields on
  // HistoryChartFragmentViewModel cannot be private. The value is assigned exactly as given, null
  // included.
  public static void injectNavigationLiveData(HistoryChartFragmentViewModel instance,
      MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>> navigationLiveData) {
    instance.navigationLiveData = navigationLiveData;
  }

  // Writes the field isMetricUseCase, whose name drops the Get prefix that the type
  // GetIsMetricUseCase carries.
  public static void injectIsMetricUseCase(HistoryChartFragmentViewModel instance,
      GetIsMetricUseCase isMetricUseCase) {
    instance.isMetricUseCase = isMetricUseCase;
  }

  public static void injectGetGenderUseCase(HistoryChartFragmentViewModel instance,
      GetGenderUseCase getGenderUseCase) {
    instance.getGenderUseCase = getGenderUseCase;
  }

  public static void injectGetAllBodyTypeModelUseCase(HistoryChartFragmentViewModel instance,
      GetAllBodyTypeModelUseCase getAllBodyTypeModelUseCase) {
    instance.getAllBodyTypeModelUseCase = getAllBodyTypeModelUseCase;
  }

  public static void injectGetAllDisplayBodyTypeModelUseCase(HistoryChartFragmentViewModel instance,
      GetAllDisplayBodyTypeModelUseCase getAllDisplayBodyTypeModelUseCase) {
    instance.getAllDisplayBodyTypeModelUseCase = getAllDisplayBodyTypeModelUseCase;
  }

  // The chart-range setter and getter are injected separately, each from its own provider, so they
  // need not share any object.
  public static void injectSetChartRangeUseCase(HistoryChartFragmentViewModel instance,
      SetChartRangeUseCase setChartRangeUseCase) {
    instance.setChartRangeUseCase = setChartRangeUseCase;
  }

  public static void injectGetChartRangeUseCase(HistoryChartFragmentViewModel instance,
      GetChartRangeUseCase getChartRangeUseCase) {
    instance.getChartRangeUseCase = getChartRangeUseCase;
  }
}
