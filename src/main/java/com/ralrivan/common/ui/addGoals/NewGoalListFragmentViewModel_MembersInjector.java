/*
 * Fills the not-set-goals use case, navigation, toolbar and app fields of an already built
 * NewGoalListFragmentViewModel by direct field assignment.
 */
package com.ralrivan.common.ui.addGoals;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetNotSetGoalsUseCase;
import com.ralrivan.common.models.ToolbarModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger hands injectMembers a view model that is already built, so these four fields are filled
 * only after its constructor has finished. Code that runs inside that constructor therefore sees
 * them before they are set.
 */
public final class NewGoalListFragmentViewModel_MembersInjector implements MembersInjector<NewGoalListFragmentViewModel> {
  /**
   * The providers are final and set once in the constructor, so one injector can fill any number
   * of view models.
   */
  private final Provider<GetNotSetGoalsUseCase> getNotSetGoalsUseCaseProvider;

  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider;

  private final Provider<CommonApp> appProvider;

  public NewGoalListFragmentViewModel_MembersInjector(Provider<GetNotSetGoalsUseCase> getNotSetGoalsUseCaseProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider,
      Provider<CommonApp> appProvider) {
    this.getNotSetGoalsUseCaseProvider = getNotSetGoalsUseCaseProvider;
    this.navigationProvider = navigationProvider;
    this.toolbarModelLiveDataProvider = toolbarModelLiveDataProvider;
    this.appProvider = appProvider;
  }

  /**
   * Static factory that only forwards to the constructor. It returns the MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<NewGoalListFragmentViewModel> create(Provider<GetNotSetGoalsUseCase> getNotSetGoalsUseCaseProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider,
      Provider<CommonApp> appProvider) {
    return new NewGoalListFragmentViewModel_MembersInjector(getNotSetGoalsUseCaseProvider, navigationProvider, toolbarModelLiveDataProvider, appProvider);
  }

  @Override
  public void injectMembers(NewGoalListFragmentViewModel instance) {
    // Each provider is asked again on every call, so each instance gets what the providers
    // return at that moment.
    injectGetNotSetGoalsUseCase(instance, getNotSetGoalsUseCaseProvider.get());
    // The fields are set in this order. If a provider's get() throws, the fields before it are
    // already assigned and the rest stay untouched, leaving the instance partly filled.
    injectNavigation(instance, navigationProvider.get());
    injectToolbarModelLiveData(instance, toolbarModelLiveDataProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * The setters do no null check: whatever value is passed is stored, replacing any earlier value.
   * They can also be called directly with a value resolved elsewhere, skipping the providers. They
   * write the view model's fields directly, so those fields must stay reachable from this package.
   */
  public static void injectGetNotSetGoalsUseCase(NewGoalListFragmentViewModel instance, GetNotSetGoalsUseCase getNotSetGoalsUseCase) {
    instance.getNotSetGoalsUseCase = getNotSetGoalsUseCase;
  }

  public static void injectNavigation(NewGoalListFragmentViewModel instance, MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectToolbarModelLiveData(NewGoalListFragmentViewModel instance, MutableLiveData<ToolbarModel> toolbarModelLiveData) {
    instance.toolbarModelLiveData = toolbarModelLiveData;
  }

  public static void injectApp(NewGoalListFragmentViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
