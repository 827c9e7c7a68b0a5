/*
 * Supplies the change-profile screens' view models (the host activity's, name, email and password)
 * with their dependencies by filling their fields after they have been constructed. Use cases are
 * built new on every call from managers that the AppComponent exposes. The navigation live data
 * from ChangeProfileModule is made once per component and cached by DoubleCheck, so every view
 * model injected by one component posts to the one the activity observes.
 */
package com.ralrivan.common.ui.changeProfile;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.AppComponent;
import com.ralrivan.common.domain.GetHasLocalScansUseCase;
import com.ralrivan.common.domain.UpdateCognitoNameUseCase;
import com.ralrivan.common.domain.amplify.AmplifyChangePasswordUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifySetProfileNameUseCase;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the change-profile screens that holds no view models, only the AppComponent and
 * one cached provider, and fills each view model in place when inject is called.
 */
public final class DaggerChangeProfileComponent implements ChangeProfileComponent {
  /**
   * Kept so each injection can ask the AppComponent for its managers again; nothing read from it
   * is stored in this component.
   */
  private final AppComponent appComponent;

  /**
   * The only mutable state, assigned once in initialize, which the constructor runs before any
   * inject method can read it.
   */
  private Provider<MutableLiveData<Event<Navigation>>> provideNavigationLiveDataProvider;

  /**
   * Private, so Builder.build is the only way in, and it has already checked that the AppComponent
   * is set.
   */
  private DaggerChangeProfileComponent(ChangeProfileModule changeProfileModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(changeProfileModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new logout use case on every call from seven AppComponent values; a null from any of
   * them throws NullPointerException during injection, not when the component is built.
   */
  private AmplifyLogoutUseCase getAmplifyLogoutUseCase() {
    return new AmplifyLogoutUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasureTypeManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each of these builders returns a fresh object, so the email and password view models never
   * share a use case instance.
   */
  private AmplifyChangePasswordUseCase getAmplifyChangePasswordUseCase() {
    return new AmplifyChangePasswordUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This builder and the next three each use only the profile manager, each checked for null on
   * its own call.
   */
  private GetHasLocalScansUseCase getGetHasLocalScansUseCase() {
    return new GetHasLocalScansUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyObserveProfileUseCase getAmplifyObserveProfileUseCase() {
    return new AmplifyObserveProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifySetProfileNameUseCase getAmplifySetProfileNameUseCase() {
    return new AmplifySetProfileNameUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private UpdateCognitoNameUseCase getUpdateCognitoNameUseCase() {
    return new UpdateCognitoNameUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final ChangeProfileModule changeProfileModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck calls the module method on the first get and returns that same object
    // afterwards, locking against concurrent first calls; for example, injecting the email view
    // model and then the password view model gives both the same MutableLiveData.
    this.provideNavigationLiveDataProvider = DoubleCheck.provider(ChangeProfileModule_ProvideNavigationLiveDataFactory.create(changeProfileModuleParam));
  }

  /**
   * The result of the private helper is dropped because the view model is changed in place.
   */
  @Override
  public void inject(ChangeEmailViewModel viewModel) {
    injectChangeEmailViewModel(viewModel);
  }

  @Override
  public void inject(ChangePasswordViewModel viewModel) {
    injectChangePasswordViewModel(viewModel);
  }

  @Override
  public void inject(ChangeProfileActivityViewModel viewModel) {
    injectChangeProfileActivityViewModel(viewModel);
  }

  @Override
  public void inject(UpdateNameViewModel viewModel) {
    injectUpdateNameViewModel(viewModel);
  }

  /**
   * Navigation first, then app, then a new logout use case; the order does not change the result
   * unless a getter throws partway.
   */
  private ChangeEmailViewModel injectChangeEmailViewModel(ChangeEmailViewModel instance) {
    ChangeEmailViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    ChangeEmailViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    ChangeEmailViewModel_MembersInjector.injectAmplifyLogOutUseCase(instance, getAmplifyLogoutUseCase());
    return instance;
  }

  private ChangePasswordViewModel injectChangePasswordViewModel(ChangePasswordViewModel instance) {
    // Uses the same order as ChangePasswordViewModel_MembersInjector.injectMembers, with
    // navigation set last.
    ChangePasswordViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    ChangePasswordViewModel_MembersInjector.injectAmplifyChangePasswordUseCase(instance, getAmplifyChangePasswordUseCase());
    ChangePasswordViewModel_MembersInjector.injectAmplifyLogOutUseCase(instance, getAmplifyLogoutUseCase());
    ChangePasswordViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    return instance;
  }

  private ChangeProfileActivityViewModel injectChangeProfileActivityViewModel(
      ChangeProfileActivityViewModel instance) {
    // The base-class field is set through the base class's injector, so its assignment stays in
    // that one class.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    ChangeProfileActivityViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    ChangeProfileActivityViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    ChangeProfileActivityViewModel_MembersInjector.injectGetHasLocalScansUseCase(instance, getGetHasLocalScansUseCase());
    return instance;
  }

  private UpdateNameViewModel injectUpdateNameViewModel(UpdateNameViewModel instance) {
    // Injects three separately built use cases; each is its own new object even though all come
    // from the same profile manager.
    UpdateNameViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    UpdateNameViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    UpdateNameViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    UpdateNameViewModel_MembersInjector.injectAmplifySetProfileNameUseCase(instance, getAmplifySetProfileNameUseCase());
    UpdateNameViewModel_MembersInjector.injectUpdateCognitoNameUseCase(instance, getUpdateCognitoNameUseCase());
    return instance;
  }

  /**
   * Collects the two inputs; the module is optional and the AppComponent is required.
   */
  public static final class Builder {
    private ChangeProfileModule changeProfileModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder changeProfileModule(ChangeProfileModule changeProfileModule) {
      // A null argument throws at once, so a default module is requested by omitting this call,
      // not by passing null.
      this.changeProfileModule = Preconditions.checkNotNull(changeProfileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChangeProfileComponent build() {
      // An unset module falls back to one made with its no-argument constructor.
      if (changeProfileModule == null) {
        this.changeProfileModule = new ChangeProfileModule();
      }
      // Throws IllegalStateException if appComponent was never called, before any component
      // exists.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChangeProfileComponent(changeProfileModule, appComponent);
    }
  }
}
