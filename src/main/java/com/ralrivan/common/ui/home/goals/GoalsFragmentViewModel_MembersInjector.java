/*
 * Fills five fields of a GoalsFragmentViewModel after the instance already exists: the navigation
 * live data and four use cases (ObserveAllGoalsUseCase, GetLastBodyTypeUseCase, ObserveAllBodyType
 * and ObserveIsMetricUseCase). The constructor, or create, keeps one Dagger Provider per field.
 * injectMembers calls get() on each provider and passes the result to the matching static inject
 * method, which assigns it straight to the view model's field. Because of that direct assignment,
 * these fields must stay reachable from this package, and the view model has none of these values
 * until injectMembers has run.
 */
package com.ralrivan.common.ui.home.goals;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.ralrivan.common.domain.GetLastBodyTypeUseCase;
import com.ralrivan.common.domain.ObserveAllBodyType;
import com.ralrivan.common.domain.ObserveAllGoalsUseCase;
import com.ralrivan.common.domain.ObserveIsMetricUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalsFragmentViewModel_MembersInjector implements MembersInjector<GoalsFragmentViewModel> {
  /**
   * Providers are kept instead of values, so get() is asked again at every injection. Whether that
   * returns a new or a shared object is decided by the binding's scope, not by this class.
   */
  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider;

  private final Provider<ObserveAllGoalsUseCase> getAllGoalsUseCaseProvider;

  private final Provider<GetLastBodyTypeUseCase> getLastBodyTypeUseCaseProvider;

  private final Provider<ObserveAllBodyType> observeAllBodyTypeProvider;

  private final Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider;

  public GoalsFragmentViewModel_MembersInjector(
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<ObserveAllGoalsUseCase> getAllGoalsUseCaseProvider,
      Provider<GetLastBodyTypeUseCase> getLastBodyTypeUseCaseProvider,
      Provider<ObserveAllBodyType> observeAllBodyTypeProvider,
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider) {
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.getAllGoalsUseCaseProvider = getAllGoalsUseCaseProvider;
    this.getLastBodyTypeUseCaseProvider = getLastBodyTypeUseCaseProvider;
    this.observeAllBodyTypeProvider = observeAllBodyTypeProvider;
    this.observeIsMetricUseCaseProvider = observeIsMetricUseCaseProvider;
  }

  public static MembersInjector<GoalsFragmentViewModel> create(
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<ObserveAllGoalsUseCase> getAllGoalsUseCaseProvider,
      Provider<GetLastBodyTypeUseCase> getLastBodyTypeUseCaseProvider,
      Provider<ObserveAllBodyType> observeAllBodyTypeProvider,
      Provider<ObserveIsMetricUseCase> observeIsMetricUseCaseProvider) {
    // Static factory that returns the injector through the MembersInjector interface. It does
    // nothing beyond calling the constructor.
    return new GoalsFragmentViewModel_MembersInjector(navigateLiveDataProvider, getAllGoalsUseCaseProvider, getLastBodyTypeUseCaseProvider, observeAllBodyTypeProvider, observeIsMetricUseCaseProvider);
  }

  @Override
  public void injectMembers(GoalsFragmentViewModel instance) {
    // Fields are assigned in this order. If one provider's get() throws, the fields after it stay
    // unset on the instance.
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectGetAllGoalsUseCase(instance, getAllGoalsUseCaseProvider.get());
    injectGetLastBodyTypeUseCase(instance, getLastBodyTypeUseCaseProvider.get());
    injectObserveAllBodyType(instance, observeAllBodyTypeProvider.get());
    injectObserveIsMetricUseCase(instance, observeIsMetricUseCaseProvider.get());
  }

  public static void injectNavigateLiveData(GoalsFragmentViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigateLiveData) {
    // Each static inject method writes exactly one field and checks nothing, so a null argument is
    // stored as is. It can be called alone to fill a single dependency by hand.
    instance.navigateLiveData = navigateLiveData;
  }

  public static void injectGetAllGoalsUseCase(GoalsFragmentViewModel instance,
      ObserveAllGoalsUseCase getAllGoalsUseCase) {
    instance.getAllGoalsUseCase = getAllGoalsUseCase;
  }

  public static void injectGetLastBodyTypeUseCase(GoalsFragmentViewModel instance,
      GetLastBodyTypeUseCase getLastBodyTypeUseCase) {
    instance.getLastBodyTypeUseCase = getLastBodyTypeUseCase;
  }

  public static void injectObserveAllBodyType(GoalsFragmentViewModel instance,
      ObserveAllBodyType observeAllBodyType) {
    instance.observeAllBodyType = observeAllBodyType;
  }

  public static void injectObserveIsMetricUseCase(GoalsFragmentViewModel instance,
      ObserveIsMetricUseCase observeIsMetricUseCase) {
    instance.observeIsMetricUseCase = observeIsMetricUseCase;
  }
}
