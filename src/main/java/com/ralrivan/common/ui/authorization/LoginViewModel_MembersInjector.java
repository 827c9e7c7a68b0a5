/*
 * Sets the injectable fields of a LoginViewModel from sixteen providers: navigation LiveData,
 * network error handler, three managers, ten use cases and the app object. An instance built by
 * create holds the providers, and injectMembers calls get() on each one once per call. It passes
 * each result to a matching static setter, in the order the fields are declared. The static
 * setters also work alone: DaggerAuthorizationComponent calls them directly with values it has
 * resolved itself, so they are the single place where each field is written. They assign
 * LoginViewModel fields directly, so those fields must stay visible within this package.
 */
package com.ralrivan.common.ui.authorization;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.common.network.NetworkErrorHandler;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.SetShareModelUseCase;
import com.ralrivan.common.domain.amplify.AmplifyCreateProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifyGetCognitoUserAttributesUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLoadNotificationsUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLoadProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLoginUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.domain.amplify.AmplifyRequestResetPasswordUseCase;
import com.ralrivan.common.domain.amplify.AmplifyResendConfirmationEmailUseCase;
import com.ralrivan.common.domain.amplify.AmplifySignUpUseCase;
import com.ralrivan.common.managers.GoalsManager;
import com.ralrivan.common.managers.ProfileManager;
import com.ralrivan.common.managers.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only provider references and no values, so one injector can fill many LoginViewModel
 * instances. Whether each instance gets shared or new objects depends entirely on the providers
 * passed in.
 */
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  /**
   * When backed by a caching provider such as a DoubleCheck one, every view model filled by this
   * injector receives the same LiveData object.
   */
  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GoalsManager> goalsManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider;

  private final Provider<AmplifyLoginUseCase> amplifyLoginUseCaseProvider;

  private final Provider<AmplifyLoadProfileUseCase> amplifyLoadProfileUseCaseProvider;

  private final Provider<AmplifyRequestResetPasswordUseCase> amplifyRequestResetPasswordUseCaseProvider;

  private final Provider<AmplifyLoadNotificationsUseCase> amplifyLoadNotificationsUseCaseProvider;

  private final Provider<AmplifyGetCognitoUserAttributesUseCase> amplifyGetCognitoUserAttributesUseCaseProvider;

  private final Provider<AmplifyCreateProfileUseCase> amplifyCreateProfileUseCaseProvider;

  private final Provider<AmplifyResendConfirmationEmailUseCase> amplifyResendConfirmationEmailUseCaseProvider;

  private final Provider<AmplifySignUpUseCase> amplifySignUpUseCaseProvider;

  private final Provider<SetShareModelUseCase> setShareModelUseCaseProvider;

  /**
   * Last provider and last field set, so if any earlier get() throws, app is left unassigned.
   */
  private final Provider<CommonApp> appProvider;

  /**
   * Stores the providers as given, without null checks. A null provider only surfaces as a
   * NullPointerException when injectMembers calls get() on it. Each parameter has a distinct
   * generic type, so swapping two arguments would not compile.
   */
  public LoginViewModel_MembersInjector(
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider,
      Provider<AmplifyLoginUseCase> amplifyLoginUseCaseProvider,
      Provider<AmplifyLoadProfileUseCase> amplifyLoadProfileUseCaseProvider,
      Provider<AmplifyRequestResetPasswordUseCase> amplifyRequestResetPasswordUseCaseProvider,
      Provider<AmplifyLoadNotificationsUseCase> amplifyLoadNotificationsUseCaseProvider,
      Provider<AmplifyGetCognitoUserAttributesUseCase> amplifyGetCognitoUserAttributesUseCaseProvider,
      Provider<AmplifyCreateProfileUseCase> amplifyCreateProfileUseCaseProvider,
      Provider<AmplifyResendConfirmationEmailUseCase> amplifyResendConfirmationEmailUseCaseProvider,
      Provider<AmplifySignUpUseCase> amplifySignUpUseCaseProvider,
      Provider<SetShareModelUseCase> setShareModelUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.goalsManagerProvider = goalsManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.amplifyLogoutUseCaseProvider = amplifyLogoutUseCaseProvider;
    this.amplifyLoginUseCaseProvider = amplifyLoginUseCaseProvider;
    this.amplifyLoadProfileUseCaseProvider = amplifyLoadProfileUseCaseProvider;
    this.amplifyRequestResetPasswordUseCaseProvider = amplifyRequestResetPasswordUseCaseProvider;
    this.amplifyLoadNotificationsUseCaseProvider = amplifyLoadNotificationsUseCaseProvider;
    this.amplifyGetCognitoUserAttributesUseCaseProvider = amplifyGetCognitoUserAttributesUseCaseProvider;
    this.amplifyCreateProfileUseCaseProvider = amplifyCreateProfileUseCaseProvider;
    this.amplifyResendConfirmationEmailUseCaseProvider = amplifyResendConfirmationEmailUseCaseProvider;
    this.amplifySignUpUseCaseProvider = amplifySignUpUseCaseProvider;
    this.setShareModelUseCaseProvider = setShareModelUseCaseProvider;
    this.appProvider = appProvider;
  }

  /**
   * Static factory returning the same object the constructor would, typed as
   * MembersInjector<LoginViewModel> so callers depend only on that interface.
   */
  public static MembersInjector<LoginViewModel> create(
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GoalsManager> goalsManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider,
      Provider<AmplifyLoginUseCase> amplifyLoginUseCaseProvider,
      Provider<AmplifyLoadProfileUseCase> amplifyLoadProfileUseCaseProvider,
      Provider<AmplifyRequestResetPasswordUseCase> amplifyRequestResetPasswordUseCaseProvider,
      Provider<AmplifyLoadNotificationsUseCase> amplifyLoadNotificationsUseCaseProvider,
      Provider<AmplifyGetCognitoUserAttributesUseCase> amplifyGetCognitoUserAttributesUseCaseProvider,
      Provider<AmplifyCreateProfileUseCase> amplifyCreateProfileUseCaseProvider,
      Provider<AmplifyResendConfirmationEmailUseCase> amplifyResendConfirmationEmailUseCaseProvider,
      Provider<AmplifySignUpUseCase> amplifySignUpUseCaseProvider,
      Provider<SetShareModelUseCase> setShareModelUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new LoginViewModel_MembersInjector(navigateLiveDataProvider, networkErrorHandlerProvider, settingsManagerProvider, goalsManagerProvider, profileManagerProvider, amplifyLogoutUseCaseProvider, amplifyLoginUseCaseProvider, amplifyLoadProfileUseCaseProvider, amplifyRequestResetPasswordUseCaseProvider, amplifyLoadNotificationsUseCaseProvider, amplifyGetCognitoUserAttributesUseCaseProvider, amplifyCreateProfileUseCaseProvider, amplifyResendConfirmationEmailUseCaseProvider, amplifySignUpUseCaseProvider, setShareModelUseCaseProvider, appProvider);
  }

  /**
   * Resolves each provider exactly once per call and assigns the result straight away, so fields
   * are written one by one rather than all at once. If a get() throws, fields already assigned
   * stay set and later ones keep their previous values. Values are not null-checked, so a null
   * from a provider is stored as is. For example, calling injectMembers twice with a provider that
   * builds a new use case on each get() replaces that field with a second, different object.
   */
  @Override
  public void injectMembers(LoginViewModel instance) {
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectNetworkErrorHandler(instance, networkErrorHandlerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectGoalsManager(instance, goalsManagerProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
    injectAmplifyLogoutUseCase(instance, amplifyLogoutUseCaseProvider.get());
    injectAmplifyLoginUseCase(instance, amplifyLoginUseCaseProvider.get());
    injectAmplifyLoadProfileUseCase(instance, amplifyLoadProfileUseCaseProvider.get());
    injectAmplifyRequestResetPasswordUseCase(instance, amplifyRequestResetPasswordUseCaseProvider.get());
    injectAmplifyLoadNotificationsUseCase(instance, amplifyLoadNotificationsUseCaseProvider.get());
    injectAmplifyGetCognitoUserAttributesUseCase(instance, amplifyGetCognitoUserAttributesUseCaseProvider.get());
    injectAmplifyCreateProfileUseCase(instance, amplifyCreateProfileUseCaseProvider.get());
    injectAmplifyResendConfirmationEmailUseCase(instance, amplifyResendConfirmationEmailUseCaseProvider.get());
    injectAmplifySignUpUseCase(instance, amplifySignUpUseCaseProvider.get());
    injectSetShareModelUseCase(instance, setShareModelUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * Writes the field without any check. Passing the same LiveData to several view models makes
   * them all write to and read from one object.
   */
  public static void injectNavigateLiveData(LoginViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }

  public static void injectNetworkErrorHandler(LoginViewModel instance,
      NetworkErrorHandler networkErrorHandler) {
    instance.networkErrorHandler = networkErrorHandler;
  }

  public static void injectSettingsManager(LoginViewModel instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * Each setter from here on follows this pattern: one field assignment, no validation, no return
   * value, and whatever the field held before is overwritten.
   */
  public static void injectGoalsManager(LoginViewModel instance, GoalsManager goalsManager) {
    instance.goalsManager = goalsManager;
  }

  public static void injectProfileManager(LoginViewModel instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  /**
   * The component builds the value it passes here from seven AppComponent managers, each
   * null-checked there rather than here.
   */
  public static void injectAmplifyLogoutUseCase(LoginViewModel instance,
      AmplifyLogoutUseCase amplifyLogoutUseCase) {
    instance.amplifyLogoutUseCase = amplifyLogoutUseCase;
  }

  public static void injectAmplifyLoginUseCase(LoginViewModel instance,
      AmplifyLoginUseCase amplifyLoginUseCase) {
    instance.amplifyLoginUseCase = amplifyLoginUseCase;
  }

  public static void injectAmplifyLoadProfileUseCase(LoginViewModel instance,
      AmplifyLoadProfileUseCase amplifyLoadProfileUseCase) {
    instance.amplifyLoadProfileUseCase = amplifyLoadProfileUseCase;
  }

  public static void injectAmplifyRequestResetPasswordUseCase(LoginViewModel instance,
      AmplifyRequestResetPasswordUseCase amplifyRequestResetPasswordUseCase) {
    instance.amplifyRequestResetPasswordUseCase = amplifyRequestResetPasswordUseCase;
  }

  public static void injectAmplifyLoadNotificationsUseCase(LoginViewModel instance,
      AmplifyLoadNotificationsUseCase amplifyLoadNotificationsUseCase) {
    instance.amplifyLoadNotificationsUseCase = amplifyLoadNotificationsUseCase;
  }

  public static void injectAmplifyGetCognitoUserAttributesUseCase(LoginViewModel instance,
      AmplifyGetCognitoUserAttributesUseCase amplifyGetCognitoUserAttributesUseCase) {
    instance.amplifyGetCognitoUserAttributesUseCase = amplifyGetCognitoUserAttributesUseCase;
  }

  public static void injectAmplifyCreateProfileUseCase(LoginViewModel instance,
      AmplifyCreateProfileUseCase amplifyCreateProfileUseCase) {
    instance.amplifyCreateProfileUseCase = amplifyCreateProfileUseCase;
  }

  public static void injectAmplifyResendConfirmationEmailUseCase(LoginViewModel instance,
      AmplifyResendConfirmationEmailUseCase amplifyResendConfirmationEmailUseCase) {
    instance.amplifyResendConfirmationEmailUseCase = amplifyResendConfirmationEmailUseCase;
  }

  public static void injectAmplifySignUpUseCase(LoginViewModel instance,
      AmplifySignUpUseCase amplifySignUpUseCase) {
    instance.amplifySignUpUseCase = amplifySignUpUseCase;
  }

  public static void injectSetShareModelUseCase(LoginViewModel instance,
      SetShareModelUseCase setShareModelUseCase) {
    instance.setShareModelUseCase = setShareModelUseCase;
  }

  /**
   * Also called directly by DaggerAuthorizationComponent, which null-checks the CommonApp before
   * passing it in; this setter itself accepts null.
   */
  public static void injectApp(LoginViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
