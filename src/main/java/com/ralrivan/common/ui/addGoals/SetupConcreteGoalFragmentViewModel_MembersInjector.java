/*
 * Fills the goal use case, navigation and toolbar fields of an already built
 * SetupConcreteGoalFragmentViewModel by direct field assignment.
 */
package com.ralrivan.common.ui.addGoals;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.domain.DeleteGoalByTypeUseCase;
import com.ralrivan.common.domain.GetOrCreateDisplayGoalModelByTypeUseCase;
import com.ralrivan.common.domain.SetGoalUseCase;
import com.ralrivan.common.models.ToolbarModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills an already constructed view model with three goal use cases and two LiveData objects.
 * Unlike the goal-list injector, it takes no app object.
 */
public final class SetupConcreteGoalFragmentViewModel_MembersInjector implements MembersInjector<SetupConcreteGoalFragmentViewModel> {
  /**
   * All five providers are final and set only in the constructor. This lets one injector serve
   * every SetupConcreteGoalFragmentViewModel it is given.
   */
  private final Provider<SetGoalUseCase> setGoalUseCaseProvider;

  private final Provider<DeleteGoalByTypeUseCase> deleteGoalByTypeUseCaseProvider;

  private final Provider<GetOrCreateDisplayGoalModelByTypeUseCase> getOrCreateDisplayGoalModelByTypeUseCaseProvider;

  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider;

  /**
   * The parameters follow the field order. Each of the five has a different type, and the two
   * LiveData providers differ in their type argument. Swapping any two arguments therefore fails
   * to compile instead of wiring the wrong dependency.
   */
  public SetupConcreteGoalFragmentViewModel_MembersInjector(Provider<SetGoalUseCase> setGoalUseCaseProvider,
      Provider<DeleteGoalByTypeUseCase> deleteGoalByTypeUseCaseProvider,
      Provider<GetOrCreateDisplayGoalModelByTypeUseCase> getOrCreateDisplayGoalModelByTypeUseCaseProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider) {
    this.setGoalUseCaseProvider = setGoalUseCaseProvider;
    this.deleteGoalByTypeUseCaseProvider = deleteGoalByTypeUseCaseProvider;
    this.getOrCreateDisplayGoalModelByTypeUseCaseProvider = getOrCreateDisplayGoalModelByTypeUseCaseProvider;
    this.navigationProvider = navigationProvider;
    this.toolbarModelLiveDataProvider = toolbarModelLiveDataProvider;
  }

  /**
   * Forwards to the constructor and returns the interface type, so callers see only injectMembers.
   */
  public static MembersInjector<SetupConcreteGoalFragmentViewModel> create(Provider<SetGoalUseCase> setGoalUseCaseProvider,
      Provider<DeleteGoalByTypeUseCase> deleteGoalByTypeUseCaseProvider,
      Provider<GetOrCreateDisplayGoalModelByTypeUseCase> getOrCreateDisplayGoalModelByTypeUseCaseProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider) {
    return new SetupConcreteGoalFragmentViewModel_MembersInjector(setGoalUseCaseProvider, deleteGoalByTypeUseCaseProvider, getOrCreateDisplayGoalModelByTypeUseCaseProvider, navigationProvider, toolbarModelLiveDataProvider);
  }

  @Override
  public void injectMembers(SetupConcreteGoalFragmentViewModel instance) {
    // Each provider is asked again on every call, so each instance gets what the providers
    // return at that moment.
    injectSetGoalUseCase(instance, setGoalUseCaseProvider.get());
    // The assignment order matters only on failure. If, for example, the delete provider throws,
    // setGoalUseCase is already set while the other four fields keep their previous values.
    injectDeleteGoalByTypeUseCase(instance, deleteGoalByTypeUseCaseProvider.get());
    injectGetOrCreateDisplayGoalModelByTypeUseCase(instance, getOrCreateDisplayGoalModelByTypeUseCaseProvider.get());
    // Whether the navigation and toolbar LiveData are shared with other view models depends on how
    // their providers are scoped. This class just stores what get() returns.
    injectNavigation(instance, navigationProvider.get());
    injectToolbarModelLiveData(instance, toolbarModelLiveDataProvider.get());
  }

  /**
   * Each setter assigns the value directly with no null check. Callers may pass a value they
   * resolved themselves instead of going through injectMembers.
   */
  public static void injectSetGoalUseCase(SetupConcreteGoalFragmentViewModel instance, SetGoalUseCase setGoalUseCase) {
    instance.setGoalUseCase = setGoalUseCase;
  }

  public static void injectDeleteGoalByTypeUseCase(SetupConcreteGoalFragmentViewModel instance, DeleteGoalByTypeUseCase deleteGoalByTypeUseCase) {
    instance.deleteGoalByTypeUseCase = deleteGoalByTypeUseCase;
  }

  public static void injectGetOrCreateDisplayGoalModelByTypeUseCase(SetupConcreteGoalFragmentViewModel instance, GetOrCreateDisplayGoalModelByTypeUseCase getOrCreateDisplayGoalModelByTypeUseCase) {
    instance.getOrCreateDisplayGoalModelByTypeUseCase = getOrCreateDisplayGoalModelByTypeUseCase;
  }

  /**
   * Writes the view model's navigation field, so that field must stay visible within this package.
   */
  public static void injectNavigation(SetupConcreteGoalFragmentViewModel instance, MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  /**
   * Writes toolbarModelLiveData directly, so that field must also stay visible within this
   * package.
   */
  public static void injectToolbarModelLiveData(SetupConcreteGoalFragmentViewModel instance, MutableLiveData<ToolbarModel> toolbarModelLiveData) {
    instance.toolbarModelLiveData = toolbarModelLiveData;
  }
}
