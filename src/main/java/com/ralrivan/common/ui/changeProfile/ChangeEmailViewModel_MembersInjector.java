/*
 * Fills the navigation, app and logout use case fields of an already built ChangeEmailViewModel
 * by direct field assignment.
 */
package com.ralrivan.common.ui.changeProfile;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for ChangeEmailViewModel that never constructs the view model and only
 * writes fields on the one it is given; because it assigns them from another class, those fields
 * cannot be private in the view model.
 */
public final class ChangeEmailViewModel_MembersInjector implements MembersInjector<ChangeEmailViewModel> {
  /**
   * Held as a Provider rather than a value; whether several view models share one live data
   * depends on whether the provider passed in caches its result.
   */
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<CommonApp> appProvider;

  private final Provider<AmplifyLogoutUseCase> amplifyLogOutUseCaseProvider;

  public ChangeEmailViewModel_MembersInjector(Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<CommonApp> appProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogOutUseCaseProvider) {
    this.navigationProvider = navigationProvider;
    this.appProvider = appProvider;
    this.amplifyLogOutUseCaseProvider = amplifyLogOutUseCaseProvider;
  }

  public static MembersInjector<ChangeEmailViewModel> create(Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<CommonApp> appProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogOutUseCaseProvider) {
    // Static counterpart of the constructor that checks nothing, so a null provider is accepted
    // here and fails only when injectMembers calls get on it.
    return new ChangeEmailViewModel_MembersInjector(navigationProvider, appProvider, amplifyLogOutUseCaseProvider);
  }

  @Override
  public void injectMembers(ChangeEmailViewModel instance) {
    // Each provider is asked again on every call, so each instance gets what the providers
    // return at that moment.
    injectNavigation(instance, navigationProvider.get());
    // If a get call throws, the fields assigned before it stay set, so the view model can be left
    // partly injected.
    injectApp(instance, appProvider.get());
    injectAmplifyLogOutUseCase(instance, amplifyLogOutUseCaseProvider.get());
  }

  /**
   * The static setters let a caller that already holds a value set one field without any
   * providers; DaggerChangeProfileComponent injects this view model this way and never builds this
   * class.
   */
  public static void injectNavigation(ChangeEmailViewModel instance, MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectApp(ChangeEmailViewModel instance, CommonApp app) {
    instance.app = app;
  }

  public static void injectAmplifyLogOutUseCase(ChangeEmailViewModel instance, AmplifyLogoutUseCase amplifyLogOutUseCase) {
    instance.amplifyLogOutUseCase = amplifyLogOutUseCase;
  }
}
