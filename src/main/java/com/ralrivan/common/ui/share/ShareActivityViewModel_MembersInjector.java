/*
 * Fills the seven dependencies of ShareActivityViewModel from Dagger providers. injectMembers
 * first sets the authorization manager that the view model inherits, through the base activity
 * view model's injector. It then sets the app, the navigation and toolbar LiveData, the profile
 * use case, the share request holder and the share model use case through this class's static
 * setters. The setters assign fields directly. DaggerShareComponent calls them one by one with its
 * own values instead of going through an injector instance.
 */
package com.ralrivan.common.ui.share;

import androidx.lifecycle.MutableLiveData;

import com.common.data.DataHolder;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.SetShareModelUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.models.ShareRequestModel;
import com.ralrivan.common.models.ToolbarModel;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivityViewModel_MembersInjector implements MembersInjector<ShareActivityViewModel> {
  /**
   * Feeds a field declared in the base authorized view model, not in ShareActivityViewModel
   * itself; that is why injectMembers hands its value to
   * BaseAuthorizedActivityViewModel_MembersInjector.
   */
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<CommonApp> appProvider;

  /**
   * Whether the activity sees the same LiveData as its fragments depends on this provider. When it
   * is DaggerShareComponent's cached provider, all of them share one object.
   */
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  /**
   * Provides the value for the field named shareRequestDateHolder; the setter and field keep that
   * spelling, so renaming one side alone breaks compilation.
   */
  private final Provider<DataHolder<ShareRequestModel>> shareRequestDateHolderProvider;

  private final Provider<SetShareModelUseCase> setShareModelUseCaseProvider;

  /**
   * Parameter order matches field order and create. Every Provider has a different type argument,
   * so swapping two arguments fails to compile instead of wiring the wrong value.
   */
  public ShareActivityViewModel_MembersInjector(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<CommonApp> appProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<DataHolder<ShareRequestModel>> shareRequestDateHolderProvider,
      Provider<SetShareModelUseCase> setShareModelUseCaseProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.appProvider = appProvider;
    this.navigationProvider = navigationProvider;
    this.toolbarModelLiveDataProvider = toolbarModelLiveDataProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.shareRequestDateHolderProvider = shareRequestDateHolderProvider;
    this.setShareModelUseCaseProvider = setShareModelUseCaseProvider;
  }

  public static MembersInjector<ShareActivityViewModel> create(
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<CommonApp> appProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<DataHolder<ShareRequestModel>> shareRequestDateHolderProvider,
      Provider<SetShareModelUseCase> setShareModelUseCaseProvider) {
    // Same result as the constructor, returned as the MembersInjector interface type.
    return new ShareActivityViewModel_MembersInjector(authorizationManagerProvider, appProvider, navigationProvider, toolbarModelLiveDataProvider, amplifyObserveProfileUseCaseProvider, shareRequestDateHolderProvider, setShareModelUseCaseProvider);
  }

  @Override
  public void injectMembers(ShareActivityViewModel instance) {
    // The inherited field is set before the subclass fields, so by the time this class's setters
    // run, the base part of the object is already populated.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectApp(instance, appProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectToolbarModelLiveData(instance, toolbarModelLiveDataProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectShareRequestDateHolder(instance, shareRequestDateHolderProvider.get());
    // Each get() runs during injection. If one provider throws, the fields set before it stay set
    // and the rest keep their earlier values.
    injectSetShareModelUseCase(instance, setShareModelUseCaseProvider.get());
  }

  public static void injectApp(ShareActivityViewModel instance, CommonApp app) {
    // Writes the field from this package; the field must therefore not be private in
    // ShareActivityViewModel.
    instance.app = app;
  }

  public static void injectNavigation(ShareActivityViewModel instance,
      MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectToolbarModelLiveData(ShareActivityViewModel instance,
      MutableLiveData<ToolbarModel> toolbarModelLiveData) {
    instance.toolbarModelLiveData = toolbarModelLiveData;
  }

  public static void injectAmplifyObserveProfileUseCase(ShareActivityViewModel instance,
      AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  public static void injectShareRequestDateHolder(ShareActivityViewModel instance,
      DataHolder<ShareRequestModel> shareRequestDateHolder) {
    // Stores the holder reference as given; any sharing with fragment view models comes from the
    // provider or caller passing the same object.
    instance.shareRequestDateHolder = shareRequestDateHolder;
  }

  public static void injectSetShareModelUseCase(ShareActivityViewModel instance,
      SetShareModelUseCase setShareModelUseCase) {
    instance.setShareModelUseCase = setShareModelUseCase;
  }
}
