/*
 * Sets the injectable fields of a SignUpViewModel from four providers: the sign-up use case, the
 * shared navigation LiveData, the network error handler and the app object. injectMembers calls
 * get() on each provider once per call and passes the result to a static setter, in the order
 * DaggerAuthorizationComponent sets them; DaggerAuthorizationComponent also calls the static
 * setters directly with values it resolved itself. They assign the SignUpViewModel fields directly,
 * so those fields must stay visible within this package.
 */
package com.ralrivan.common.ui.authorization;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.common.network.NetworkErrorHandler;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.amplify.AmplifySignUpUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<AmplifySignUpUseCase> amplifySignUpUseCaseProvider;

  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<CommonApp> appProvider;

  public SignUpViewModel_MembersInjector(
      Provider<AmplifySignUpUseCase> amplifySignUpUseCaseProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<CommonApp> appProvider) {
    this.amplifySignUpUseCaseProvider = amplifySignUpUseCaseProvider;
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<SignUpViewModel> create(
      Provider<AmplifySignUpUseCase> amplifySignUpUseCaseProvider,
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<CommonApp> appProvider) {
    return new SignUpViewModel_MembersInjector(amplifySignUpUseCaseProvider, navigateLiveDataProvider, networkErrorHandlerProvider, appProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    injectAmplifySignUpUseCase(instance, amplifySignUpUseCaseProvider.get());
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectNetworkErrorHandler(instance, networkErrorHandlerProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectAmplifySignUpUseCase(SignUpViewModel instance,
      AmplifySignUpUseCase amplifySignUpUseCase) {
    instance.amplifySignUpUseCase = amplifySignUpUseCase;
  }

  public static void injectNavigateLiveData(SignUpViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }

  public static void injectNetworkErrorHandler(SignUpViewModel instance,
      NetworkErrorHandler networkErrorHandler) {
    instance.networkErrorHandler = networkErrorHandler;
  }

  public static void injectApp(SignUpViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
