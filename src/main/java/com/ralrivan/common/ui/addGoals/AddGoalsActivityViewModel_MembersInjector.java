/*
 * Fills the inherited authorization manager, then the app, navigation, resolver and toolbar
 * fields of an already built AddGoalsActivityViewModel by direct field assignment.
 */
package com.ralrivan.common.ui.addGoals;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.common.mvvm.NavigationResolver;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.models.ToolbarModel;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Applies one provider per field to a view model that already exists; DaggerAddGoalsComponent
 * skips this object and calls the static inject methods directly with its own values.
 */
public final class AddGoalsActivityViewModel_MembersInjector implements MembersInjector<AddGoalsActivityViewModel> {
  /**
   * For the field declared in BaseAuthorizedActivityViewModel, filled through that class's
   * injector.
   */
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<CommonApp> appProvider;

  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<NavigationResolver<AddGoalsActivityViewModel>> navigationResolverProvider;

  private final Provider<MutableLiveData<ToolbarModel>> toolbarModelProvider;

  public AddGoalsActivityViewModel_MembersInjector(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<CommonApp> appProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<NavigationResolver<AddGoalsActivityViewModel>> navigationResolverProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.appProvider = appProvider;
    this.navigationProvider = navigationProvider;
    this.navigationResolverProvider = navigationResolverProvider;
    this.toolbarModelProvider = toolbarModelProvider;
  }

  public static MembersInjector<AddGoalsActivityViewModel> create(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<CommonApp> appProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<NavigationResolver<AddGoalsActivityViewModel>> navigationResolverProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelProvider) {
    return new AddGoalsActivityViewModel_MembersInjector(authorizationManagerProvider, appProvider, navigationProvider, navigationResolverProvider, toolbarModelProvider);
  }

  @Override
  public void injectMembers(AddGoalsActivityViewModel instance) {
    // Each provider is asked again on every call, so each instance gets what the providers
    // return at that moment.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    // Calls the same static methods the component uses, so both ways of injecting set the same
    // fields.
    injectApp(instance, appProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectNavigationResolver(instance, navigationResolverProvider.get());
    injectToolbarModel(instance, toolbarModelProvider.get());
  }

  /**
   * Writes the field directly, so app must stay non-private and visible in this package; the
   * static methods below rely on the same for their fields.
   */
  public static void injectApp(AddGoalsActivityViewModel instance, CommonApp app) {
    instance.app = app;
  }

  public static void injectNavigation(AddGoalsActivityViewModel instance, MutableLiveData<Event<Navigation>> navigation) {
    // The component passes its per-component cached live data here, the same object it hands to
    // the fragments' view models.
    instance.navigation = navigation;
  }

  public static void injectNavigationResolver(AddGoalsActivityViewModel instance, NavigationResolver<AddGoalsActivityViewModel> navigationResolver) {
    instance.navigationResolver = navigationResolver;
  }

  public static void injectToolbarModel(AddGoalsActivityViewModel instance, MutableLiveData<ToolbarModel> toolbarModel) {
    // The toolbar live data is likewise the one DaggerAddGoalsComponent shares with the fragments'
    // view models.
    instance.toolbarModel = toolbarModel;
  }
}
