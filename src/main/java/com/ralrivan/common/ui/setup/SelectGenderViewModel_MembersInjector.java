/*
 * Sets the injectable fields of a SelectGenderViewModel from four providers: the shared navigation
 * LiveData, the profile observer, the gender setter and the app object. injectMembers calls get()
 * on each provider once per call and passes the result to a static setter, in the order
 * DaggerSetupComponent sets them; DaggerSetupComponent also calls the static setters directly with
 * values it resolved itself. They assign the SelectGenderViewModel fields directly, so those fields
 * must stay visible within this package.
 */
package com.ralrivan.common.ui.setup;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifySetProfileGenderUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGenderViewModel_MembersInjector implements MembersInjector<SelectGenderViewModel> {
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<AmplifySetProfileGenderUseCase> amplifySetGenderUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  public SelectGenderViewModel_MembersInjector(
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<AmplifySetProfileGenderUseCase> amplifySetGenderUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.navigationProvider = navigationProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.amplifySetGenderUseCaseProvider = amplifySetGenderUseCaseProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<SelectGenderViewModel> create(
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<AmplifySetProfileGenderUseCase> amplifySetGenderUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new SelectGenderViewModel_MembersInjector(navigationProvider, amplifyObserveProfileUseCaseProvider, amplifySetGenderUseCaseProvider, appProvider);
  }

  @Override
  public void injectMembers(SelectGenderViewModel instance) {
    injectNavigation(instance, navigationProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectAmplifySetGenderUseCase(instance, amplifySetGenderUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectNavigation(SelectGenderViewModel instance,
      MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectAmplifyObserveProfileUseCase(SelectGenderViewModel instance,
      AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  public static void injectAmplifySetGenderUseCase(SelectGenderViewModel instance,
      AmplifySetProfileGenderUseCase amplifySetGenderUseCase) {
    instance.amplifySetGenderUseCase = amplifySetGenderUseCase;
  }

  public static void injectApp(SelectGenderViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
