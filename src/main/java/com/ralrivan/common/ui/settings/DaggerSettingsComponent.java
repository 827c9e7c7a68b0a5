/*
 * Supplies the settings screen's two view models with their dependencies by filling their fields
 * after they have been constructed. Use cases are built new on every call from managers that the
 * AppComponent exposes. The three live data holders from SettingsModule are made once per
 * component and cached by DoubleCheck, so the activity view model and the settings fragment's view
 * model injected by one component share them. A component comes only from Builder, which requires
 * an AppComponent.
 */
package com.ralrivan.common.ui.settings;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.common.mvvm.Navigation;
import com.ralrivan.common.AppComponent;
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
import com.ralrivan.common.models.ToolbarModel;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;
import com.ralrivan.common.ui.home.SettingsViewModel;
import com.ralrivan.common.ui.home.SettingsViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * The component reads every manager from here on each use-case build and each inject call, and
   * keeps no manager reference of its own.
   */
  private final AppComponent appComponent;

  /**
   * Navigation posted by the settings fragment's view model; SettingsFragment hands each event to
   * SettingsActivity.postNavigation.
   */
  private Provider<MutableLiveData<Event<BaseNavigation>>> provideNavigationLiveDataProvider;

  /**
   * The activity view model's own navigation, observed by SettingsActivity for self-finish.
   */
  private Provider<MutableLiveData<Event<Navigation>>> provideNavigationProvider;

  /**
   * Of the inject methods here, only the one for SettingsActivityViewModel passes on this toolbar
   * LiveData.
   */
  private Provider<MutableLiveData<ToolbarModel>> provideToolbarModelLiveDataProvider;

  /**
   * Private, so only Builder.build creates a component. initialize sets up all three cached
   * providers before any inject call can happen.
   */
  private DaggerSettingsComponent(SettingsModule settingsModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(settingsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each get method below builds a new use case on every call. checkNotNull throws
   * NullPointerException with the given message if the AppComponent returns null for a manager.
   */
  private ObserveIsMetricUseCase getObserveIsMetricUseCase() {
    return new ObserveIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveDisplayAveragesUseCase getObserveDisplayAveragesUseCase() {
    return new ObserveDisplayAveragesUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetHasLocalScansUseCase getGetHasLocalScansUseCase() {
    return new GetHasLocalScansUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs two managers, settings and goals, both read from the AppComponent at the moment of the
   * call.
   */
  private SetIsMetricUseCase getSetIsMetricUseCase() {
    return new SetIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetDisplayAveragesUseCase getSetDisplayAveragesUseCase() {
    return new SetDisplayAveragesUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyObserveProfileUseCase getAmplifyObserveProfileUseCase() {
    return new AmplifyObserveProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes seven AppComponent values in a fixed order: authorization, profile, settings and model
   * managers, then the app, the measure type manager and the measurements manager. The
   * constructor's parameter order must match. A null from any of them throws before the use case
   * is built.
   */
  private AmplifyLogoutUseCase getAmplifyLogoutUseCase() {
    return new AmplifyLogoutUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasureTypeManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyDeleteProfileUseCase getAmplifyDeleteProfileUseCase() {
    return new AmplifyDeleteProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifySetProfileNameUseCase getAmplifySetProfileNameUseCase() {
    return new AmplifySetProfileNameUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private UpdateCognitoNameUseCase getUpdateCognitoNameUseCase() {
    return new UpdateCognitoNameUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * DoubleCheck.provider calls the SettingsModule factory on the first get() and returns that same
   * object afterwards. For example, two SettingsViewModel instances injected by one component get
   * one navigation LiveData, while a second component makes its own.
   */
  private void initialize(final SettingsModule settingsModuleParam,
      final AppComponent appComponentParam) {
    this.provideNavigationLiveDataProvider = DoubleCheck.provider(SettingsModule_ProvideNavigationLiveDataFactory.create(settingsModuleParam));
    this.provideNavigationProvider = DoubleCheck.provider(SettingsModule_ProvideNavigationFactory.create(settingsModuleParam));
    this.provideToolbarModelLiveDataProvider = DoubleCheck.provider(SettingsModule_ProvideToolbarModelLiveDataFactory.create(settingsModuleParam));
  }

  /**
   * The overload is picked by the static type of the argument. Neither returns anything, because
   * the instance is filled in place.
   */
  @Override
  public void inject(SettingsActivityViewModel activityViewModel) {
    injectSettingsActivityViewModel(activityViewModel);
  }

  @Override
  public void inject(SettingsViewModel fragmentViewModel) {
    injectSettingsViewModel(fragmentViewModel);
  }

  private SettingsActivityViewModel injectSettingsActivityViewModel(
      SettingsActivityViewModel instance) {
    // The base-class authorization manager is set first, then the two cached LiveData holders.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    SettingsActivityViewModel_MembersInjector.injectNavigation(instance, provideNavigationProvider.get());
    SettingsActivityViewModel_MembersInjector.injectToolbarModelLiveData(instance, provideToolbarModelLiveDataProvider.get());
    return instance;
  }

  /**
   * Thirteen fields are set. Only navigationLiveData comes from a cached provider, the model
   * manager and the app come straight from the AppComponent, and the other ten are fresh use
   * cases, so two injections share no use case objects.
   */
  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    SettingsViewModel_MembersInjector.injectObserveIsMetricUseCase(instance, getObserveIsMetricUseCase());
    SettingsViewModel_MembersInjector.injectObserveDisplayAveragesUseCase(instance, getObserveDisplayAveragesUseCase());
    SettingsViewModel_MembersInjector.injectGetHasLocalScansUseCase(instance, getGetHasLocalScansUseCase());
    SettingsViewModel_MembersInjector.injectSetIsMetricUseCase(instance, getSetIsMetricUseCase());
    SettingsViewModel_MembersInjector.injectSetDisplayAveragesUseCase(instance, getSetDisplayAveragesUseCase());
    SettingsViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    SettingsViewModel_MembersInjector.injectAmplifyLogOutUseCase(instance, getAmplifyLogoutUseCase());
    SettingsViewModel_MembersInjector.injectNavigationLiveData(instance, provideNavigationLiveDataProvider.get());
    SettingsViewModel_MembersInjector.injectAmplifyDeleteProfileUseCase(instance, getAmplifyDeleteProfileUseCase());
    SettingsViewModel_MembersInjector.injectModelManager(instance, Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"));
    SettingsViewModel_MembersInjector.injectAmplifySetProfileNameUseCase(instance, getAmplifySetProfileNameUseCase());
    SettingsViewModel_MembersInjector.injectUpdateCognitoNameUseCase(instance, getUpdateCognitoNameUseCase());
    SettingsViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the module and the AppComponent. Only the AppComponent is required.
   */
  public static final class Builder {
    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull makes a null module throw at once, so null cannot stand for the default; leave
     * out this call instead.
     */
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingsComponent build() {
      // With no module given, build creates a default SettingsModule, whose methods then supply
      // the three holders.
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      // Throws IllegalStateException when appComponent was never called. This check runs after the
      // default module has been assigned.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingsComponent(settingsModule, appComponent);
    }
  }
}
