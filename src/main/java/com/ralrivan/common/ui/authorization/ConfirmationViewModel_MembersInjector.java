/*
 * Sets the injectable fields of a ConfirmationViewModel from two providers: the shared navigation
 * LiveData and the confirm-profile use case. injectMembers calls get() on each provider once per
 * call and passes the result to a static setter, in the order DaggerAuthorizationComponent sets
 * them; DaggerAuthorizationComponent also calls the static setters directly with values it resolved
 * itself. They assign the ConfirmationViewModel fields directly, so those fields must stay visible
 * within this package.
 */
package com.ralrivan.common.ui.authorization;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.ralrivan.common.domain.amplify.AmplifyConfirmProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationViewModel_MembersInjector implements MembersInjector<ConfirmationViewModel> {
  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider;

  private final Provider<AmplifyConfirmProfileUseCase> amplifyConfirmProfileUseCaseProvider;

  public ConfirmationViewModel_MembersInjector(
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<AmplifyConfirmProfileUseCase> amplifyConfirmProfileUseCaseProvider) {
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.amplifyConfirmProfileUseCaseProvider = amplifyConfirmProfileUseCaseProvider;
  }

  public static MembersInjector<ConfirmationViewModel> create(
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<AmplifyConfirmProfileUseCase> amplifyConfirmProfileUseCaseProvider) {
    return new ConfirmationViewModel_MembersInjector(navigateLiveDataProvider, amplifyConfirmProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(ConfirmationViewModel instance) {
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectAmplifyConfirmProfileUseCase(instance, amplifyConfirmProfileUseCaseProvider.get());
  }

  public static void injectNavigateLiveData(ConfirmationViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }

  public static void injectAmplifyConfirmProfileUseCase(ConfirmationViewModel instance,
      AmplifyConfirmProfileUseCase amplifyConfirmProfileUseCase) {
    instance.amplifyConfirmProfileUseCase = amplifyConfirmProfileUseCase;
  }
}
