/*
 * Sets the injectable fields of a ResetPasswordViewModel from four providers: the shared navigation
 * LiveData, the confirm-password-reset use case, the network error handler and the app object.
 * injectMembers calls get() on each provider once per call and passes the result to a static
 * setter, in the order DaggerAuthorizationComponent sets them; DaggerAuthorizationComponent also
 * calls the static setters directly with values it resolved itself. They assign the
 * ResetPasswordViewModel fields directly, so those fields must stay visible within this package.
 */
package com.ralrivan.common.ui.authorization;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.common.network.NetworkErrorHandler;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.amplify.AmplifyConfirmPasswordResetUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordViewModel_MembersInjector implements MembersInjector<ResetPasswordViewModel> {
  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider;

  private final Provider<AmplifyConfirmPasswordResetUseCase> amplifyConfirmPasswordResetUseCaseProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<CommonApp> appProvider;

  public ResetPasswordViewModel_MembersInjector(
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<AmplifyConfirmPasswordResetUseCase> amplifyConfirmPasswordResetUseCaseProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<CommonApp> appProvider) {
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.amplifyConfirmPasswordResetUseCaseProvider = amplifyConfirmPasswordResetUseCaseProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ResetPasswordViewModel> create(
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<AmplifyConfirmPasswordResetUseCase> amplifyConfirmPasswordResetUseCaseProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<CommonApp> appProvider) {
    return new ResetPasswordViewModel_MembersInjector(navigateLiveDataProvider, amplifyConfirmPasswordResetUseCaseProvider, networkErrorHandlerProvider, appProvider);
  }

  @Override
  public void injectMembers(ResetPasswordViewModel instance) {
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectAmplifyConfirmPasswordResetUseCase(instance, amplifyConfirmPasswordResetUseCaseProvider.get());
    injectNetworkErrorHandler(instance, networkErrorHandlerProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectNavigateLiveData(ResetPasswordViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }

  public static void injectAmplifyConfirmPasswordResetUseCase(ResetPasswordViewModel instance,
      AmplifyConfirmPasswordResetUseCase amplifyConfirmPasswordResetUseCase) {
    instance.amplifyConfirmPasswordResetUseCase = amplifyConfirmPasswordResetUseCase;
  }

  public static void injectNetworkErrorHandler(ResetPasswordViewModel instance,
      NetworkErrorHandler networkErrorHandler) {
    instance.networkErrorHandler = networkErrorHandler;
  }

  public static void injectApp(ResetPasswordViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
