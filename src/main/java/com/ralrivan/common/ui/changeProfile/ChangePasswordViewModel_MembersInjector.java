/*
 * Fills the app, change-password and logout use case and navigation fields of an already built
 * ChangePasswordViewModel by direct field assignment.
 */
package com.ralrivan.common.ui.changeProfile;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.amplify.AmplifyChangePasswordUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for ChangePasswordViewModel that writes four fields by direct assignment, so
 * those fields must be reachable from this package and cannot be private.
 */
public final class ChangePasswordViewModel_MembersInjector implements MembersInjector<ChangePasswordViewModel> {
  private final Provider<CommonApp> appProvider;

  private final Provider<AmplifyChangePasswordUseCase> amplifyChangePasswordUseCaseProvider;

  private final Provider<AmplifyLogoutUseCase> amplifyLogOutUseCaseProvider;

  /**
   * The constructor and create take the providers in the order app, change-password, logout,
   * navigation; the four Provider types differ, so swapping two arguments fails to compile instead
   * of wiring the wrong dependency.
   */
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  public ChangePasswordViewModel_MembersInjector(Provider<CommonApp> appProvider,
      Provider<AmplifyChangePasswordUseCase> amplifyChangePasswordUseCaseProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogOutUseCaseProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider) {
    this.appProvider = appProvider;
    this.amplifyChangePasswordUseCaseProvider = amplifyChangePasswordUseCaseProvider;
    this.amplifyLogOutUseCaseProvider = amplifyLogOutUseCaseProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<ChangePasswordViewModel> create(Provider<CommonApp> appProvider,
      Provider<AmplifyChangePasswordUseCase> amplifyChangePasswordUseCaseProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogOutUseCaseProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider) {
    // Adds nothing beyond the constructor: no null check and no caching, so each call returns a
    // separate injector around the same providers.
    return new ChangePasswordViewModel_MembersInjector(appProvider, amplifyChangePasswordUseCaseProvider, amplifyLogOutUseCaseProvider, navigationProvider);
  }

  @Override
  public void injectMembers(ChangePasswordViewModel instance) {
    // Each provider is asked again on every call, so each instance gets what the providers
    // return at that moment.
    injectApp(instance, appProvider.get());
    injectAmplifyChangePasswordUseCase(instance, amplifyChangePasswordUseCaseProvider.get());
    // A get that throws here leaves app and the change-password use case already assigned while
    // navigation is still unset.
    injectAmplifyLogOutUseCase(instance, amplifyLogOutUseCaseProvider.get());
    // Navigation is set last; DaggerChangeProfileComponent keeps the same order when it calls
    // these static setters itself.
    injectNavigation(instance, navigationProvider.get());
  }

  /**
   * Assigns the value as given, null included; none of the static setters here check their
   * arguments.
   */
  public static void injectApp(ChangePasswordViewModel instance, CommonApp app) {
    instance.app = app;
  }

  public static void injectAmplifyChangePasswordUseCase(ChangePasswordViewModel instance, AmplifyChangePasswordUseCase amplifyChangePasswordUseCase) {
    instance.amplifyChangePasswordUseCase = amplifyChangePasswordUseCase;
  }

  /**
   * The logout use case is written to its own field, separate from the change-password use case,
   * so the two are injected independently.
   */
  public static void injectAmplifyLogOutUseCase(ChangePasswordViewModel instance, AmplifyLogoutUseCase amplifyLogOutUseCase) {
    instance.amplifyLogOutUseCase = amplifyLogOutUseCase;
  }

  public static void injectNavigation(ChangePasswordViewModel instance, MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }
}
