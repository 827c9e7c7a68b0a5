/*
 * Fills the seven dependencies of ShareDataFragmentViewModel from Dagger providers. These are
 * navigation and toolbar LiveData, use cases to create a new share, stop sharing with an
 * organisation and observe the profile, the CommonApp, and the share request DataHolder. The
 * constructor and create only store the providers. injectMembers reads each one once and passes
 * the value to a static setter that assigns the view model field directly. DaggerShareComponent
 * uses the setters alone, supplying its cached LiveData and holder and freshly built use cases.
 */
package com.ralrivan.common.ui.share;

import androidx.lifecycle.MutableLiveData;

import com.common.data.DataHolder;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.StopShareDataWithOrganisationUseCase;
import com.ralrivan.common.domain.amplify.AmplifyCreateNewShareUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.models.ShareRequestModel;
import com.ralrivan.common.models.ToolbarModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDataFragmentViewModel_MembersInjector implements MembersInjector<ShareDataFragmentViewModel> {
  /**
   * When this comes from DaggerShareComponent's cached provider, the fragment posts navigation
   * into the same LiveData that ShareActivityViewModel holds.
   */
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider;

  private final Provider<AmplifyCreateNewShareUseCase> amplifyCreateNewShareUseCaseProvider;

  /**
   * Stopping a share goes through a different use case from creating one, so the two can be
   * replaced independently.
   */
  private final Provider<StopShareDataWithOrganisationUseCase> stopShareDataWithOrganisationUseCaseProvider;

  private final Provider<CommonApp> commonAppProvider;

  /**
   * Gives this fragment the same ShareRequestModel holder as the activity view model whenever both
   * injectors read from one cached provider.
   */
  private final Provider<DataHolder<ShareRequestModel>> shareRequestModelDataHolderProvider;

  /**
   * Feeds the field observeAmplifyProfile, which has the same type as the
   * amplifyObserveProfileUseCase fields in the other share view models but a different name.
   */
  private final Provider<AmplifyObserveProfileUseCase> observeAmplifyProfileProvider;

  /**
   * Argument order matches the field order, create and injectMembers. Each Provider has a distinct
   * type argument, so a swap is caught at compile time.
   */
  public ShareDataFragmentViewModel_MembersInjector(
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider,
      Provider<AmplifyCreateNewShareUseCase> amplifyCreateNewShareUseCaseProvider,
      Provider<StopShareDataWithOrganisationUseCase> stopShareDataWithOrganisationUseCaseProvider,
      Provider<CommonApp> commonAppProvider,
      Provider<DataHolder<ShareRequestModel>> shareRequestModelDataHolderProvider,
      Provider<AmplifyObserveProfileUseCase> observeAmplifyProfileProvider) {
    this.navigationProvider = navigationProvider;
    this.toolbarModelLiveDataProvider = toolbarModelLiveDataProvider;
    this.amplifyCreateNewShareUseCaseProvider = amplifyCreateNewShareUseCaseProvider;
    this.stopShareDataWithOrganisationUseCaseProvider = stopShareDataWithOrganisationUseCaseProvider;
    this.commonAppProvider = commonAppProvider;
    this.shareRequestModelDataHolderProvider = shareRequestModelDataHolderProvider;
    this.observeAmplifyProfileProvider = observeAmplifyProfileProvider;
  }

  public static MembersInjector<ShareDataFragmentViewModel> create(
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider,
      Provider<AmplifyCreateNewShareUseCase> amplifyCreateNewShareUseCaseProvider,
      Provider<StopShareDataWithOrganisationUseCase> stopShareDataWithOrganisationUseCaseProvider,
      Provider<CommonApp> commonAppProvider,
      Provider<DataHolder<ShareRequestModel>> shareRequestModelDataHolderProvider,
      Provider<AmplifyObserveProfileUseCase> observeAmplifyProfileProvider) {
    // Same result as the constructor, returned as the MembersInjector interface type.
    return new ShareDataFragmentViewModel_MembersInjector(navigationProvider, toolbarModelLiveDataProvider, amplifyCreateNewShareUseCaseProvider, stopShareDataWithOrganisationUseCaseProvider, commonAppProvider, shareRequestModelDataHolderProvider, observeAmplifyProfileProvider);
  }

  @Override
  public void injectMembers(ShareDataFragmentViewModel instance) {
    // get() is called once per field per injection. Injecting a second fragment view model calls
    // every provider again, and shared objects appear only if a provider caches.
    injectNavigation(instance, navigationProvider.get());
    injectToolbarModelLiveData(instance, toolbarModelLiveDataProvider.get());
    injectAmplifyCreateNewShareUseCase(instance, amplifyCreateNewShareUseCaseProvider.get());
    // The order of these setter calls has no effect on the result, since each writes a separate
    // field.
    injectStopShareDataWithOrganisationUseCase(instance, stopShareDataWithOrganisationUseCaseProvider.get());
    injectCommonApp(instance, commonAppProvider.get());
    injectShareRequestModelDataHolder(instance, shareRequestModelDataHolderProvider.get());
    // A null from the provider is not checked here and is stored as is; null checks happen only
    // where the caller adds them, as DaggerShareComponent does for AppComponent values.
    injectObserveAmplifyProfile(instance, observeAmplifyProfileProvider.get());
  }

  public static void injectNavigation(ShareDataFragmentViewModel instance,
      MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectToolbarModelLiveData(ShareDataFragmentViewModel instance,
      MutableLiveData<ToolbarModel> toolbarModelLiveData) {
    instance.toolbarModelLiveData = toolbarModelLiveData;
  }

  public static void injectAmplifyCreateNewShareUseCase(ShareDataFragmentViewModel instance,
      AmplifyCreateNewShareUseCase amplifyCreateNewShareUseCase) {
    instance.amplifyCreateNewShareUseCase = amplifyCreateNewShareUseCase;
  }

  public static void injectStopShareDataWithOrganisationUseCase(
      ShareDataFragmentViewModel instance,
      StopShareDataWithOrganisationUseCase stopShareDataWithOrganisationUseCase) {
    instance.stopShareDataWithOrganisationUseCase = stopShareDataWithOrganisationUseCase;
  }

  public static void injectCommonApp(ShareDataFragmentViewModel instance, CommonApp commonApp) {
    // Direct field assignment from this package; the field must stay non-private in
    // ShareDataFragmentViewModel.
    instance.commonApp = commonApp;
  }

  public static void injectShareRequestModelDataHolder(ShareDataFragmentViewModel instance,
      DataHolder<ShareRequestModel> shareRequestModelDataHolder) {
    instance.shareRequestModelDataHolder = shareRequestModelDataHolder;
  }

  public static void injectObserveAmplifyProfile(ShareDataFragmentViewModel instance,
      AmplifyObserveProfileUseCase observeAmplifyProfile) {
    // Overwrites any earlier value, so injecting the same instance twice replaces the use case
    // with a new one from the provider.
    instance.observeAmplifyProfile = observeAmplifyProfile;
  }
}
