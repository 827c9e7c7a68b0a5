/*
 * Fills the three dependencies of SharePartnersFragmentViewModel from Dagger providers; the static
 * setters write the fields one by one, as DaggerShareComponent calls them.
 */
package com.ralrivan.common.ui.share;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.models.ToolbarModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes straight into the view model's fields, so those fields must stay visible to code in this
 * package; making them private would break these setters.
 */
public final class SharePartnersFragmentViewModel_MembersInjector implements MembersInjector<SharePartnersFragmentViewModel> {
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  public SharePartnersFragmentViewModel_MembersInjector(Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider) {
    this.navigationProvider = navigationProvider;
    this.toolbarModelLiveDataProvider = toolbarModelLiveDataProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
  }

  /**
   * Equivalent to the constructor; the providers are only stored, so none is called until
   * injectMembers runs.
   */
  public static MembersInjector<SharePartnersFragmentViewModel> create(Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<MutableLiveData<ToolbarModel>> toolbarModelLiveDataProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider) {
    return new SharePartnersFragmentViewModel_MembersInjector(navigationProvider, toolbarModelLiveDataProvider, amplifyObserveProfileUseCaseProvider);
  }

  /**
   * Calls each provider exactly once per call, in the order navigation, toolbar, use case, and
   * overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(SharePartnersFragmentViewModel instance) {
    // Whether this view model shares its navigation LiveData with others depends only on what the
    // provider returns; this class keeps no instance between calls.
    injectNavigation(instance, navigationProvider.get());
    injectToolbarModelLiveData(instance, toolbarModelLiveDataProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
  }

  /**
   * Static so a component that already holds the value can set the field without building this
   * injector; null is stored as is, with no check.
   */
  public static void injectNavigation(SharePartnersFragmentViewModel instance, MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectToolbarModelLiveData(SharePartnersFragmentViewModel instance, MutableLiveData<ToolbarModel> toolbarModelLiveData) {
    instance.toolbarModelLiveData = toolbarModelLiveData;
  }

  /**
   * Like the other setters, a plain field write with no null check.
   */
  public static void injectAmplifyObserveProfileUseCase(SharePartnersFragmentViewModel instance, AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }
}
