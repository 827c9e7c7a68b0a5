/*
 * Fills TutorialActivityViewModel: the authorization manager it inherits, then the shared
 * navigation LiveData.
 */
package com.ralrivan.common.ui.tutorials;

import androidx.lifecycle.MutableLiveData;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Unlike DaggerTutorialComponent, which reads the authorization manager straight from the app
 * component, this injector takes it from a provider, so how often it is created is the provider's
 * choice.
 */
public final class TutorialActivityViewModel_MembersInjector implements MembersInjector<TutorialActivityViewModel> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider;

  public TutorialActivityViewModel_MembersInjector(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.navigateLiveDataProvider = navigateLiveDataProvider;
  }

  /**
   * Same as the constructor; no provider is called until injectMembers.
   */
  public static MembersInjector<TutorialActivityViewModel> create(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider) {
    return new TutorialActivityViewModel_MembersInjector(authorizationManagerProvider, navigateLiveDataProvider);
  }

  @Override
  public void injectMembers(TutorialActivityViewModel instance) {
    // The inherited field is set first through the base class's own injector, then this class's
    // field; each provider is called once per call.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
  }

  /**
   * Static so a component holding the shared LiveData can set it directly; it overwrites any
   * earlier value and stores null unchecked.
   */
  public static void injectNavigateLiveData(TutorialActivityViewModel instance, MutableLiveData<TutorialNavigation> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }
}
