/*
 * Supplies the add-goals screens' view models (the host activity's, the goal list's and the goal
 * setup's) with their dependencies by filling their fields after they have been constructed. Use
 * cases are built new on every call from managers that the AppComponent exposes. The navigation
 * and toolbar live data from AddGoalsModule are made once per component and cached by
 * DoubleCheck, so the fragments' view models post to what the activity observes and binds.
 */
package com.ralrivan.common.ui.addGoals;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.AppComponent;
import com.ralrivan.common.domain.DeleteGoalByTypeUseCase;
import com.ralrivan.common.domain.GetAllGoalsUseCase;
import com.ralrivan.common.domain.GetDisplayMeasureTypeModelByTypeUseCase;
import com.ralrivan.common.domain.GetIsMetricUseCase;
import com.ralrivan.common.domain.GetMeasurementByTypeUseCase;
import com.ralrivan.common.domain.GetNotSetGoalsUseCase;
import com.ralrivan.common.domain.GetOrCreateDisplayGoalModelByTypeUseCase;
import com.ralrivan.common.domain.ObserveIsMetricUseCase;
import com.ralrivan.common.domain.SetGoalUseCase;
import com.ralrivan.common.models.ToolbarModel;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddGoalsComponent implements AddGoalsComponent {
  /**
   * Source of every manager and of the app object; each getter below asks it anew instead of
   * keeping the result.
   */
  private final AppComponent appComponent;

  /**
   * Set once in initialize and reused by every inject call; DoubleCheck makes the first get create
   * the live data and later gets return that same object.
   */
  private Provider<MutableLiveData<Event<Navigation>>> provideNavigationLiveDataProvider;

  private Provider<MutableLiveData<ToolbarModel>> provideToolbarModelLiveDataProvider;

  /**
   * Private, so Builder.build is the only way in; appComponent is stored before initialize runs.
   */
  private DaggerAddGoalsComponent(AddGoalsModule addGoalsModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(addGoalsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private GetAllGoalsUseCase getGetAllGoalsUseCase() {
    // A new use case on every call; checkNotNull throws NullPointerException if AppComponent
    // returns a null manager.
    return new GetAllGoalsUseCase(Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetNotSetGoalsUseCase getGetNotSetGoalsUseCase() {
    // Builds a fresh GetAllGoalsUseCase for it, so it never shares an instance with other callers.
    return new GetNotSetGoalsUseCase(getGetAllGoalsUseCase());
  }

  private GetIsMetricUseCase getGetIsMetricUseCase() {
    return new GetIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetMeasurementByTypeUseCase getGetMeasurementByTypeUseCase() {
    return new GetMeasurementByTypeUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetGoalUseCase getSetGoalUseCase() {
    // The settings manager is fetched twice here: once for GetIsMetricUseCase and once passed
    // straight to SetGoalUseCase, together with a new GetMeasurementByTypeUseCase.
    return new SetGoalUseCase(Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"), getGetIsMetricUseCase(), getGetMeasurementByTypeUseCase(), Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeleteGoalByTypeUseCase getDeleteGoalByTypeUseCase() {
    return new DeleteGoalByTypeUseCase(Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveIsMetricUseCase getObserveIsMetricUseCase() {
    return new ObserveIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetDisplayMeasureTypeModelByTypeUseCase getGetDisplayMeasureTypeModelByTypeUseCase() {
    return new GetDisplayMeasureTypeModelByTypeUseCase(Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), getGetMeasurementByTypeUseCase(), getGetIsMetricUseCase());
  }

  private GetOrCreateDisplayGoalModelByTypeUseCase getGetOrCreateDisplayGoalModelByTypeUseCase() {
    // One call builds five objects: this use case, ObserveIsMetricUseCase,
    // GetDisplayMeasureTypeModelByTypeUseCase, and the GetMeasurementByTypeUseCase and
    // GetIsMetricUseCase inside the latter.
    return new GetOrCreateDisplayGoalModelByTypeUseCase(Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"), getObserveIsMetricUseCase(), getGetDisplayMeasureTypeModelByTypeUseCase());
  }

  private void initialize(final AddGoalsModule addGoalsModuleParam,
      final AppComponent appComponentParam) {
    // Each component wraps its own module factories, so two components hold separate live data
    // while the screens of one component share theirs.
    this.provideNavigationLiveDataProvider = DoubleCheck.provider(AddGoalsModule_ProvideNavigationLiveDataFactory.create(addGoalsModuleParam));
    this.provideToolbarModelLiveDataProvider = DoubleCheck.provider(AddGoalsModule_ProvideToolbarModelLiveDataFactory.create(addGoalsModuleParam));
  }

  @Override
  public void inject(AddGoalsActivityViewModel viewModel) {
    // Each inject overload fills the fields of its view model in place; the instance the helper
    // returns is not used.
    injectAddGoalsActivityViewModel(viewModel);
  }

  @Override
  public void inject(NewGoalListFragmentViewModel viewModel) {
    injectNewGoalListFragmentViewModel(viewModel);
  }

  @Override
  public void inject(SetupConcreteGoalFragmentViewModel viewModel) {
    injectSetupConcreteGoalFragmentViewModel(viewModel);
  }

  private AddGoalsActivityViewModel injectAddGoalsActivityViewModel(
      AddGoalsActivityViewModel instance) {
    // The inherited field is set first, through the base-class injector, before the activity's own
    // fields.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    AddGoalsActivityViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    // The same navigation object is handed to both fragments' view models below.
    AddGoalsActivityViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    AddGoalsActivityViewModel_MembersInjector.injectNavigationResolver(instance, Preconditions.checkNotNull(appComponent.provideAddGoalsNavigationResolver(), "Cannot return null from a non-@Nullable component method"));
    AddGoalsActivityViewModel_MembersInjector.injectToolbarModel(instance, provideToolbarModelLiveDataProvider.get());
    return instance;
  }

  private NewGoalListFragmentViewModel injectNewGoalListFragmentViewModel(
      NewGoalListFragmentViewModel instance) {
    // This view model gets no authorization manager; its fields come only from the use case, the
    // two shared live data and the app.
    NewGoalListFragmentViewModel_MembersInjector.injectGetNotSetGoalsUseCase(instance, getGetNotSetGoalsUseCase());
    NewGoalListFragmentViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    NewGoalListFragmentViewModel_MembersInjector.injectToolbarModelLiveData(instance, provideToolbarModelLiveDataProvider.get());
    NewGoalListFragmentViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SetupConcreteGoalFragmentViewModel injectSetupConcreteGoalFragmentViewModel(
      SetupConcreteGoalFragmentViewModel instance) {
    // Every injection builds its own use cases, so two setup view models never share one.
    SetupConcreteGoalFragmentViewModel_MembersInjector.injectSetGoalUseCase(instance, getSetGoalUseCase());
    SetupConcreteGoalFragmentViewModel_MembersInjector.injectDeleteGoalByTypeUseCase(instance, getDeleteGoalByTypeUseCase());
    SetupConcreteGoalFragmentViewModel_MembersInjector.injectGetOrCreateDisplayGoalModelByTypeUseCase(instance, getGetOrCreateDisplayGoalModelByTypeUseCase());
    SetupConcreteGoalFragmentViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    SetupConcreteGoalFragmentViewModel_MembersInjector.injectToolbarModelLiveData(instance, provideToolbarModelLiveDataProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddGoalsModule addGoalsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addGoalsModule(AddGoalsModule addGoalsModule) {
      // A null module or appComponent is rejected here with NullPointerException and not at build.
      this.addGoalsModule = Preconditions.checkNotNull(addGoalsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddGoalsComponent build() {
      // The module is optional: without one, build makes a default AddGoalsModule.
      if (addGoalsModule == null) {
        this.addGoalsModule = new AddGoalsModule();
      }
      // appComponent is required; build throws IllegalStateException when it was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddGoalsComponent(addGoalsModule, appComponent);
    }
  }
}
