/*
 * Sets the injectable fields of an AuthActivityViewModel from two providers: the shared navigation
 * LiveData and the navigation resolver of the authorization activity. injectMembers calls get() on
 * each provider once per call and passes the result to a static setter, in the order
 * DaggerAuthorizationComponent sets them; DaggerAuthorizationComponent also calls the static
 * setters directly with values it resolved itself. They assign the AuthActivityViewModel fields
 * directly, so those fields must stay visible within this package.
 */
package com.ralrivan.common.ui.authorization;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;
import com.common.mvvm.NavigationResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivityViewModel_MembersInjector implements MembersInjector<AuthActivityViewModel> {
  private final Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider;

  private final Provider<NavigationResolver<AuthActivityViewModel>> navigationResolverProvider;

  public AuthActivityViewModel_MembersInjector(
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<NavigationResolver<AuthActivityViewModel>> navigationResolverProvider) {
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.navigationResolverProvider = navigationResolverProvider;
  }

  public static MembersInjector<AuthActivityViewModel> create(
      Provider<MutableLiveData<Event<BaseNavigation>>> navigateLiveDataProvider,
      Provider<NavigationResolver<AuthActivityViewModel>> navigationResolverProvider) {
    return new AuthActivityViewModel_MembersInjector(navigateLiveDataProvider, navigationResolverProvider);
  }

  @Override
  public void injectMembers(AuthActivityViewModel instance) {
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectNavigationResolver(instance, navigationResolverProvider.get());
  }

  public static void injectNavigateLiveData(AuthActivityViewModel instance,
      MutableLiveData<Event<BaseNavigation>> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }

  public static void injectNavigationResolver(AuthActivityViewModel instance,
      NavigationResolver<AuthActivityViewModel> navigationResolver) {
    instance.navigationResolver = navigationResolver;
  }
}
