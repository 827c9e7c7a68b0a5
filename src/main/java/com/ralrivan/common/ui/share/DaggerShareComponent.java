/*
 * Wires the share screens: it takes app-wide objects from an AppComponent, adds three ShareModule
 * values that live as long as this component, and writes them into the activity and fragment view
 * models. Callers get an instance through Builder, whose build runs the private constructor. The
 * constructor calls initialize to set the three cached providers. Each inject overload then calls
 * a private helper that passes values to the view models' static setters. The navigation LiveData,
 * toolbar LiveData and share request DataHolder are shared by every view model injected by one
 * component. Use cases are built fresh for each injection.
 */
package com.ralrivan.common.ui.share;

import androidx.lifecycle.MutableLiveData;

import com.common.data.DataHolder;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.AppComponent;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.SetShareModelUseCase;
import com.ralrivan.common.domain.StopShareDataWithOrganisationUseCase;
import com.ralrivan.common.domain.amplify.AmplifyCreateNewShareUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.models.ShareRequestModel;
import com.ralrivan.common.models.ToolbarModel;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;
import com.ralrivan.common.ui.home.shop.ShopFragmentViewModel;
import com.ralrivan.common.ui.home.shop.ShopFragmentViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShareComponent implements ShareComponent {
  /**
   * Every value read from it passes through Preconditions.checkNotNull, so a null from any provide
   * method throws NullPointerException, with the quoted message, at injection time rather than
   * later in the view model.
   */
  private final AppComponent appComponent;

  /**
   * Assigned in initialize and read on every injection. Because it is wrapped in DoubleCheck, all
   * view models injected by this component receive the same MutableLiveData, so one view model can
   * observe navigation events another posts.
   */
  private Provider<MutableLiveData<Event<Navigation>>> provideNavigationLiveDataProvider;

  /**
   * Shared the same way between ShareActivityViewModel, SharePartnersFragmentViewModel and
   * ShareDataFragmentViewModel; ShopFragmentViewModel does not receive it.
   */
  private Provider<MutableLiveData<ToolbarModel>> provideToolbarModelLiveDataProvider;

  /**
   * One DataHolder per component, handed to both ShareActivityViewModel and
   * ShareDataFragmentViewModel, so a ShareRequestModel placed there by one is visible to the
   * other.
   */
  private Provider<DataHolder<ShareRequestModel>> provideShareRequestDataHolderProvider;

  /**
   * Private so that only Builder creates components. initialize must run before any inject call;
   * otherwise the three provider fields are still null and injection fails with
   * NullPointerException.
   */
  private DaggerShareComponent(ShareModule shareModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(shareModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new use case on each call, so every view model gets its own instance. Only the
   * wrapped profile manager comes from appComponent, and whether that is shared is decided there.
   */
  private AmplifyObserveProfileUseCase getAmplifyObserveProfileUseCase() {
    return new AmplifyObserveProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetShareModelUseCase getSetShareModelUseCase() {
    return new SetShareModelUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveAllScanDataModelsUseCase getObserveAllScanDataModelsUseCase() {
    return new ObserveAllScanDataModelsUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyCreateNewShareUseCase getAmplifyCreateNewShareUseCase() {
    return new AmplifyCreateNewShareUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private StopShareDataWithOrganisationUseCase getStopShareDataWithOrganisationUseCase() {
    // Unlike the other use cases, this one wraps the share3did manager rather than the profile
    // manager or measurements manager.
    return new StopShareDataWithOrganisationUseCase(Preconditions.checkNotNull(appComponent.provideShare3didManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final ShareModule shareModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck calls the ShareModule factory only on the first get() and returns the stored
    // value afterwards. Its locking keeps concurrent first calls from producing two values.
    this.provideNavigationLiveDataProvider = DoubleCheck.provider(ShareModule_ProvideNavigationLiveDataFactory.create(shareModuleParam));
    this.provideToolbarModelLiveDataProvider = DoubleCheck.provider(ShareModule_ProvideToolbarModelLiveDataFactory.create(shareModuleParam));
    this.provideShareRequestDataHolderProvider = DoubleCheck.provider(ShareModule_ProvideShareRequestDataHolderFactory.create(shareModuleParam));
  }

  @Override
  public void inject(ShareActivityViewModel model) {
    injectShareActivityViewModel(model);
  }

  @Override
  public void inject(SharePartnersFragmentViewModel model) {
    injectSharePartnersFragmentViewModel(model);
  }

  @Override
  public void inject(ShopFragmentViewModel model) {
    injectShopFragmentViewModel(model);
  }

  @Override
  public void inject(ShareDataFragmentViewModel model) {
    injectShareDataFragmentViewModel(model);
  }

  /**
   * Sets the inherited authorizationManager through the base class injector, then the class's own
   * fields. The returned instance is ignored by inject. Example: if this view model and a
   * ShareDataFragmentViewModel come from one component, shareRequestDateHolder and
   * shareRequestModelDataHolder refer to the same DataHolder, but each view model holds a
   * different AmplifyObserveProfileUseCase.
   */
  private ShareActivityViewModel injectShareActivityViewModel(ShareActivityViewModel instance) {
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    ShareActivityViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    ShareActivityViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    ShareActivityViewModel_MembersInjector.injectToolbarModelLiveData(instance, provideToolbarModelLiveDataProvider.get());
    ShareActivityViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    ShareActivityViewModel_MembersInjector.injectShareRequestDateHolder(instance, provideShareRequestDataHolderProvider.get());
    ShareActivityViewModel_MembersInjector.injectSetShareModelUseCase(instance, getSetShareModelUseCase());
    return instance;
  }

  private SharePartnersFragmentViewModel injectSharePartnersFragmentViewModel(
      SharePartnersFragmentViewModel instance) {
    SharePartnersFragmentViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    SharePartnersFragmentViewModel_MembersInjector.injectToolbarModelLiveData(instance, provideToolbarModelLiveDataProvider.get());
    SharePartnersFragmentViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    return instance;
  }

  /**
   * Lives in the shop package but is injected here, so it shares this component's navigation
   * LiveData with the share view models.
   */
  private ShopFragmentViewModel injectShopFragmentViewModel(ShopFragmentViewModel instance) {
    ShopFragmentViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    ShopFragmentViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    ShopFragmentViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    ShopFragmentViewModel_MembersInjector.injectObserveAllScanDataModelsUseCase(instance, getObserveAllScanDataModelsUseCase());
    return instance;
  }

  /**
   * Receives two separately built use cases that wrap the same profile manager: one for creating
   * shares and one for observing the profile.
   */
  private ShareDataFragmentViewModel injectShareDataFragmentViewModel(
      ShareDataFragmentViewModel instance) {
    ShareDataFragmentViewModel_MembersInjector.injectNavigation(instance, provideNavigationLiveDataProvider.get());
    ShareDataFragmentViewModel_MembersInjector.injectToolbarModelLiveData(instance, provideToolbarModelLiveDataProvider.get());
    ShareDataFragmentViewModel_MembersInjector.injectAmplifyCreateNewShareUseCase(instance, getAmplifyCreateNewShareUseCase());
    ShareDataFragmentViewModel_MembersInjector.injectStopShareDataWithOrganisationUseCase(instance, getStopShareDataWithOrganisationUseCase());
    ShareDataFragmentViewModel_MembersInjector.injectCommonApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    ShareDataFragmentViewModel_MembersInjector.injectShareRequestModelDataHolder(instance, provideShareRequestDataHolderProvider.get());
    ShareDataFragmentViewModel_MembersInjector.injectObserveAmplifyProfile(instance, getAmplifyObserveProfileUseCase());
    return instance;
  }

  /**
   * Collects the two inputs to build. ShareModule is optional and AppComponent is required.
   */
  public static final class Builder {
    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder shareModule(ShareModule shareModule) {
      // Rejects null at once with NullPointerException. Calling a setter again replaces the
      // earlier value.
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each build makes a new component with its own cached LiveData and holder, so view models
     * injected by different components do not share them.
     */
    public ShareComponent build() {
      if (shareModule == null) {
        // When no module was supplied, a default ShareModule is created here.
        this.shareModule = new ShareModule();
      }
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShareComponent(shareModule, appComponent);
    }
  }
}
