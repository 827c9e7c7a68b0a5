/*
 * Fills the navigation, app and local-scans use case fields of an already built
 * ChangeProfileActivityViewModel by direct field assignment.
 */
package com.ralrivan.common.ui.changeProfile;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetHasLocalScansUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for ChangeProfileActivityViewModel covering only the three fields declared here;
 * injectMembers leaves the base-class authorization manager alone, while
 * DaggerChangeProfileComponent sets it through BaseAuthorizedActivityViewModel_MembersInjector
 * before calling these setters.
 */
public final class ChangeProfileActivityViewModel_MembersInjector implements MembersInjector<ChangeProfileActivityViewModel> {
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<CommonApp> appProvider;

  /**
   * Within DaggerChangeProfileComponent this use case is built anew for each injection, so two
   * activity view models would not share one.
   */
  private final Provider<GetHasLocalScansUseCase> getHasLocalScansUseCaseProvider;

  public ChangeProfileActivityViewModel_MembersInjector(Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<CommonApp> appProvider,
      Provider<GetHasLocalScansUseCase> getHasLocalScansUseCaseProvider) {
    this.navigationProvider = navigationProvider;
    this.appProvider = appProvider;
    this.getHasLocalScansUseCaseProvider = getHasLocalScansUseCaseProvider;
  }

  public static MembersInjector<ChangeProfileActivityViewModel> create(Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<CommonApp> appProvider,
      Provider<GetHasLocalScansUseCase> getHasLocalScansUseCaseProvider) {
    // Returns a new injector over the given providers without checking them for null.
    return new ChangeProfileActivityViewModel_MembersInjector(navigationProvider, appProvider, getHasLocalScansUseCaseProvider);
  }

  @Override
  public void injectMembers(ChangeProfileActivityViewModel instance) {
    // Each provider is asked again on every call, so each instance gets what the providers
    // return at that moment.
    injectNavigation(instance, navigationProvider.get());
    injectApp(instance, appProvider.get());
    // A get that throws here leaves navigation and app already set.
    injectGetHasLocalScansUseCase(instance, getHasLocalScansUseCaseProvider.get());
  }

  public static void injectNavigation(ChangeProfileActivityViewModel instance, MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectApp(ChangeProfileActivityViewModel instance, CommonApp app) {
    instance.app = app;
  }

  /**
   * Assigns directly with no null check, so a null argument is stored as is.
   */
  public static void injectGetHasLocalScansUseCase(ChangeProfileActivityViewModel instance, GetHasLocalScansUseCase getHasLocalScansUseCase) {
    instance.getHasLocalScansUseCase = getHasLocalScansUseCase;
  }
}
