/*
 * Sets the injectable fields of a ProfileConfirmationViewModel from three providers: the shared
 * navigation LiveData, the single-person flag setter and the app object. injectMembers calls get()
 * on each provider once per call and passes the result to a static setter, in the order
 * DaggerSetupComponent sets them; DaggerSetupComponent also calls the static setters directly with
 * values it resolved itself. They assign the ProfileConfirmationViewModel fields directly, so those
 * fields must stay visible within this package.
 */
package com.ralrivan.common.ui.setup;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.SetHasConfirmedSinglePersonAccountUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileConfirmationViewModel_MembersInjector implements MembersInjector<ProfileConfirmationViewModel> {
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<SetHasConfirmedSinglePersonAccountUseCase> setHasConfirmedSinglePersonAccountUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  public ProfileConfirmationViewModel_MembersInjector(
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<SetHasConfirmedSinglePersonAccountUseCase> setHasConfirmedSinglePersonAccountUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.navigationProvider = navigationProvider;
    this.setHasConfirmedSinglePersonAccountUseCaseProvider = setHasConfirmedSinglePersonAccountUseCaseProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ProfileConfirmationViewModel> create(
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<SetHasConfirmedSinglePersonAccountUseCase> setHasConfirmedSinglePersonAccountUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new ProfileConfirmationViewModel_MembersInjector(navigationProvider, setHasConfirmedSinglePersonAccountUseCaseProvider, appProvider);
  }

  @Override
  public void injectMembers(ProfileConfirmationViewModel instance) {
    injectNavigation(instance, navigationProvider.get());
    injectSetHasConfirmedSinglePersonAccountUseCase(instance, setHasConfirmedSinglePersonAccountUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectNavigation(ProfileConfirmationViewModel instance,
      MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectSetHasConfirmedSinglePersonAccountUseCase(ProfileConfirmationViewModel instance,
      SetHasConfirmedSinglePersonAccountUseCase setHasConfirmedSinglePersonAccountUseCase) {
    instance.setHasConfirmedSinglePersonAccountUseCase = setHasConfirmedSinglePersonAccountUseCase;
  }

  public static void injectApp(ProfileConfirmationViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
