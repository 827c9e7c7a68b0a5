/*
 * Wires the tutorial screens: TutorialModule's navigation LiveData lives as long as the component,
 * so the activity and fragment view models it injects share one instance. The use case is built
 * fresh for each injection from the AppComponent's profile manager. Callers get an instance
 * through Builder.
 */
package com.ralrivan.common.ui.tutorials;

import androidx.lifecycle.MutableLiveData;

import com.ralrivan.common.AppComponent;
import com.ralrivan.common.domain.SetNeedToShowTutorialUseCase;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTutorialComponent implements TutorialComponent {
  /**
   * Kept for the component's lifetime because the profile and authorization managers are asked of
   * it again on every injection, not once at build time.
   */
  private final AppComponent appComponent;

  /**
   * Assigned once in initialize; through DoubleCheck its first get creates the LiveData and every
   * later get returns that same object, which is how all three view models end up sharing it.
   */
  private Provider<MutableLiveData<TutorialNavigation>> provideNavigationLiveDataProvider;

  private DaggerTutorialComponent(TutorialModule tutorialModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Must run before any inject call, since the injection helpers read
    // provideNavigationLiveDataProvider and would hit null without it.
    initialize(tutorialModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new use case on each call, so two view models, or two injections of one view model,
   * never share one; a null profile manager from the app component throws NullPointerException
   * with this message.
   */
  private SetNeedToShowTutorialUseCase getSetNeedToShowTutorialUseCase() {
    return new SetNeedToShowTutorialUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final TutorialModule tutorialModuleParam, final AppComponent appComponentParam) {
    // Wrapping the module's factory in DoubleCheck means the module's provide method runs at most
    // once for this component.
    this.provideNavigationLiveDataProvider = DoubleCheck.provider(TutorialModule_ProvideNavigationLiveDataFactory.create(tutorialModuleParam));
  }

  @Override
  public void inject(TutorialMainViewModel viewModel) {
    injectTutorialMainViewModel(viewModel);
  }

  @Override
  public void inject(TutorialActivityViewModel activityViewModel) {
    injectTutorialActivityViewModel(activityViewModel);
  }

  /**
   * Injecting the same view model twice replaces its fields: the navigation LiveData comes back as
   * the same object, the use case as a new one.
   */
  @Override
  public void inject(WatchTutorialViewModel viewModel) {
    injectWatchTutorialViewModel(viewModel);
  }

  private TutorialMainViewModel injectTutorialMainViewModel(TutorialMainViewModel instance) {
    TutorialMainViewModel_MembersInjector.injectNavigateLiveData(instance, provideNavigationLiveDataProvider.get());
    TutorialMainViewModel_MembersInjector.injectSetNeedToShowTutorialUseCase(instance, getSetNeedToShowTutorialUseCase());
    return instance;
  }

  private TutorialActivityViewModel injectTutorialActivityViewModel(
      TutorialActivityViewModel instance) {
    // The inherited authorization manager is set before the navigation LiveData, read from the app
    // component each time rather than cached here.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    TutorialActivityViewModel_MembersInjector.injectNavigateLiveData(instance, provideNavigationLiveDataProvider.get());
    return instance;
  }

  private WatchTutorialViewModel injectWatchTutorialViewModel(WatchTutorialViewModel instance) {
    WatchTutorialViewModel_MembersInjector.injectNavigateLiveData(instance, provideNavigationLiveDataProvider.get());
    WatchTutorialViewModel_MembersInjector.injectSetNeedToShowTutorialUseCase(instance, getSetNeedToShowTutorialUseCase());
    return instance;
  }

  public static final class Builder {
    private TutorialModule tutorialModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder tutorialModule(TutorialModule tutorialModule) {
      // Rejects null at once with NullPointerException, so in build a null field can only mean the
      // setter was never called.
      this.tutorialModule = Preconditions.checkNotNull(tutorialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().appComponent(app).build() never set a module, so a new TutorialModule is
     * made here; leaving out appComponent instead makes checkBuilderRequirement throw
     * IllegalStateException.
     */
    public TutorialComponent build() {
      if (tutorialModule == null) {
        this.tutorialModule = new TutorialModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTutorialComponent(tutorialModule, appComponent);
    }
  }
}
