/*
 * Assembles the authorization screens' view models by filling their fields from two sources. The
 * parent AppComponent supplies managers, the network error handler and the app object, and
 * AuthorizationModule supplies the navigation LiveData. The builder must receive an AppComponent
 * before build. The constructor then runs initialize, which wires the one cached navigation
 * provider that every inject method reads. Each inject call hands off to a private helper that
 * sets fields through the view model's MembersInjector static setters, building any needed use
 * case on the spot from AppComponent managers. Because the navigation provider is cached, every
 * view model injected by one component instance shares the same LiveData with
 * provideNavigationLiveData.
 */
package com.ralrivan.common.ui.authorization;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.ralrivan.common.AppComponent;
import com.ralrivan.common.domain.SetShareModelUseCase;
import com.ralrivan.common.domain.amplify.AmplifyConfirmPasswordResetUseCase;
import com.ralrivan.common.domain.amplify.AmplifyConfirmProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifyCreateProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifyGetCognitoUserAttributesUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLoadNotificationsUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLoadProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLoginUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.domain.amplify.AmplifyRequestResetPasswordUseCase;
import com.ralrivan.common.domain.amplify.AmplifyResendConfirmationEmailUseCase;
import com.ralrivan.common.domain.amplify.AmplifySignUpUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Apart from the parent component, its only state is the cached navigation provider. All view
 * models injected through one instance therefore see the same navigation LiveData, while a second
 * component instance would hold a separate one.
 */
public final class DaggerAuthorizationComponent implements AuthorizationComponent {
  /**
   * Queried afresh on every injection and every use-case build, and none of its results are stored
   * here, so each manager's lifetime is whatever AppComponent hands back.
   */
  private final AppComponent appComponent;

  private Provider<MutableLiveData<Event<BaseNavigation>>> provideNavigationLiveDataProvider;

  /**
   * Private, so instances come only from Builder.build, which guarantees a non-null module and a
   * non-null AppComponent.
   */
  private DaggerAuthorizationComponent(AuthorizationModule authorizationModule,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Must run before any inject or provideNavigationLiveData call, because those dereference
    // provideNavigationLiveDataProvider, which stays null until initialize assigns it.
    initialize(authorizationModule, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new use case on each call, with no caching, from seven AppComponent managers. If any
   * of them returns null, checkNotNull throws NullPointerException with the given message before
   * the use case constructor runs.
   */
  private AmplifyLogoutUseCase getAmplifyLogoutUseCase() {
    return new AmplifyLogoutUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasureTypeManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs both the authorization and the profile manager; the single-manager getters below follow
   * the same pattern with one checked argument each.
   */
  private AmplifyLoginUseCase getAmplifyLoginUseCase() {
    return new AmplifyLoginUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyLoadProfileUseCase getAmplifyLoadProfileUseCase() {
    return new AmplifyLoadProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyRequestResetPasswordUseCase getAmplifyRequestResetPasswordUseCase() {
    return new AmplifyRequestResetPasswordUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyLoadNotificationsUseCase getAmplifyLoadNotificationsUseCase() {
    return new AmplifyLoadNotificationsUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyGetCognitoUserAttributesUseCase getAmplifyGetCognitoUserAttributesUseCase() {
    return new AmplifyGetCognitoUserAttributesUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyCreateProfileUseCase getAmplifyCreateProfileUseCase() {
    return new AmplifyCreateProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyResendConfirmationEmailUseCase getAmplifyResendConfirmationEmailUseCase() {
    return new AmplifyResendConfirmationEmailUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifySignUpUseCase getAmplifySignUpUseCase() {
    return new AmplifySignUpUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetShareModelUseCase getSetShareModelUseCase() {
    return new SetShareModelUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyConfirmProfileUseCase getAmplifyConfirmProfileUseCase() {
    return new AmplifyConfirmProfileUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyConfirmPasswordResetUseCase getAmplifyConfirmPasswordResetUseCase() {
    return new AmplifyConfirmPasswordResetUseCase(Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(AuthorizationModule authorizationModule,
      final AppComponent appComponentParam) {
    // DoubleCheck wraps the module factory so the first get() calls the module method and every
    // later get() returns that same object, with the first call guarded against concurrent
    // callers. Without this wrapper each view model would receive its own LiveData, and events
    // posted to one could not be observed through another.
    this.provideNavigationLiveDataProvider = DoubleCheck.provider(AuthorizationModule_ProvideNavigationLiveDataFactory.create(authorizationModule));
  }

  @Override
  public void inject(AuthActivityViewModel authActivityViewModel) {
    injectAuthActivityViewModel(authActivityViewModel);
  }

  @Override
  public void inject(LoginViewModel loginViewModel) {
    injectLoginViewModel(loginViewModel);
  }

  @Override
  public void inject(SignUpViewModel signUpViewModel) {
    injectSignUpViewModel(signUpViewModel);
  }

  @Override
  public void inject(ConfirmationViewModel confirmationViewModel) {
    injectConfirmationViewModel(confirmationViewModel);
  }

  @Override
  public void inject(ResetPasswordViewModel resetPasswordViewModel) {
    injectResetPasswordViewModel(resetPasswordViewModel);
  }

  /**
   * Returns the same cached object handed to the view models, so a caller observing it sees the
   * navigation events they post.
   */
  @Override
  public MutableLiveData<Event<BaseNavigation>> provideNavigationLiveData() {
    return provideNavigationLiveDataProvider.get();
  }

  /**
   * Sets the shared navigation LiveData before the resolver. If provideAuthNavigationResolver
   * returns null, the NullPointerException leaves the view model with only its first field set.
   */
  private AuthActivityViewModel injectAuthActivityViewModel(
      AuthActivityViewModel authActivityViewModel) {
    // get() returns the cached LiveData, the same object every other inject helper in this
    // component passes on.
    AuthActivityViewModel_MembersInjector.injectNavigateLiveData(authActivityViewModel, provideNavigationLiveDataProvider.get());
    AuthActivityViewModel_MembersInjector.injectNavigationResolver(authActivityViewModel, Preconditions.checkNotNull(appComponent.provideAuthNavigationResolver(), "Cannot return null from a non-@Nullable component method"));
    return authActivityViewModel;
  }

  /**
   * Fills sixteen fields in the same order as LoginViewModel_MembersInjector.injectMembers. It
   * calls that class's static setters directly with values from this component instead of going
   * through provider objects, and ten of the values are use cases built by the getters above.
   */
  private LoginViewModel injectLoginViewModel(LoginViewModel loginViewModel) {
    LoginViewModel_MembersInjector.injectNavigateLiveData(loginViewModel, provideNavigationLiveDataProvider.get());
    LoginViewModel_MembersInjector.injectNetworkErrorHandler(loginViewModel, Preconditions.checkNotNull(appComponent.provideNetworkErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    LoginViewModel_MembersInjector.injectSettingsManager(loginViewModel, Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
    LoginViewModel_MembersInjector.injectGoalsManager(loginViewModel, Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
    LoginViewModel_MembersInjector.injectProfileManager(loginViewModel, Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
    // Each getter call creates a new use case, so these objects are never shared with
    // SignUpViewModel or the other screens, even where the types match, such as
    // AmplifySignUpUseCase.
    LoginViewModel_MembersInjector.injectAmplifyLogoutUseCase(loginViewModel, getAmplifyLogoutUseCase());
    LoginViewModel_MembersInjector.injectAmplifyLoginUseCase(loginViewModel, getAmplifyLoginUseCase());
    LoginViewModel_MembersInjector.injectAmplifyLoadProfileUseCase(loginViewModel, getAmplifyLoadProfileUseCase());
    LoginViewModel_MembersInjector.injectAmplifyRequestResetPasswordUseCase(loginViewModel, getAmplifyRequestResetPasswordUseCase());
    LoginViewModel_MembersInjector.injectAmplifyLoadNotificationsUseCase(loginViewModel, getAmplifyLoadNotificationsUseCase());
    LoginViewModel_MembersInjector.injectAmplifyGetCognitoUserAttributesUseCase(loginViewModel, getAmplifyGetCognitoUserAttributesUseCase());
    LoginViewModel_MembersInjector.injectAmplifyCreateProfileUseCase(loginViewModel, getAmplifyCreateProfileUseCase());
    LoginViewModel_MembersInjector.injectAmplifyResendConfirmationEmailUseCase(loginViewModel, getAmplifyResendConfirmationEmailUseCase());
    LoginViewModel_MembersInjector.injectAmplifySignUpUseCase(loginViewModel, getAmplifySignUpUseCase());
    LoginViewModel_MembersInjector.injectSetShareModelUseCase(loginViewModel, getSetShareModelUseCase());
    LoginViewModel_MembersInjector.injectApp(loginViewModel, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return loginViewModel;
  }

  /**
   * Needs only the sign-up use case, the shared navigation LiveData, the network error handler and
   * the app object.
   */
  private SignUpViewModel injectSignUpViewModel(SignUpViewModel signUpViewModel) {
    SignUpViewModel_MembersInjector.injectAmplifySignUpUseCase(signUpViewModel, getAmplifySignUpUseCase());
    SignUpViewModel_MembersInjector.injectNavigateLiveData(signUpViewModel, provideNavigationLiveDataProvider.get());
    SignUpViewModel_MembersInjector.injectNetworkErrorHandler(signUpViewModel, Preconditions.checkNotNull(appComponent.provideNetworkErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SignUpViewModel_MembersInjector.injectApp(signUpViewModel, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return signUpViewModel;
  }

  /**
   * Sets only the shared navigation and one confirm use case; the only AppComponent lookup is the
   * authorization manager inside that use case.
   */
  private ConfirmationViewModel injectConfirmationViewModel(
      ConfirmationViewModel confirmationViewModel) {
    ConfirmationViewModel_MembersInjector.injectNavigateLiveData(confirmationViewModel, provideNavigationLiveDataProvider.get());
    ConfirmationViewModel_MembersInjector.injectAmplifyConfirmProfileUseCase(confirmationViewModel, getAmplifyConfirmProfileUseCase());
    return confirmationViewModel;
  }

  /**
   * Sets the same four kinds of value as the sign-up helper, but with the confirm-password-reset
   * use case, which is built from the authorization manager.
   */
  private ResetPasswordViewModel injectResetPasswordViewModel(
      ResetPasswordViewModel resetPasswordViewModel) {
    ResetPasswordViewModel_MembersInjector.injectNavigateLiveData(resetPasswordViewModel, provideNavigationLiveDataProvider.get());
    ResetPasswordViewModel_MembersInjector.injectAmplifyConfirmPasswordResetUseCase(resetPasswordViewModel, getAmplifyConfirmPasswordResetUseCase());
    ResetPasswordViewModel_MembersInjector.injectNetworkErrorHandler(resetPasswordViewModel, Preconditions.checkNotNull(appComponent.provideNetworkErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    ResetPasswordViewModel_MembersInjector.injectApp(resetPasswordViewModel, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return resetPasswordViewModel;
  }

  /**
   * Collects the two inputs. Each setter rejects null at once with NullPointerException and
   * returns the builder for chaining, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private AuthorizationModule authorizationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder authorizationModule(AuthorizationModule authorizationModule) {
      this.authorizationModule = Preconditions.checkNotNull(authorizationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AuthorizationComponent build() {
      // A missing module is not an error; a default AuthorizationModule is created in its place.
      if (authorizationModule == null) {
        this.authorizationModule = new AuthorizationModule();
      }
      // AppComponent has no default. If it was never set, checkBuilderRequirement throws
      // IllegalStateException naming AppComponent, so no component is ever built without its
      // parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAuthorizationComponent(authorizationModule, appComponent);
    }
  }
}
