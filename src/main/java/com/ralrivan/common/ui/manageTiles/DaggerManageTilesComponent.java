/*
 * Supplies ManageTilesActivityViewModel with its dependencies by filling its fields after it has
 * been constructed: the goals manager from the AppComponent and use cases built new on every call.
 * ManageTilesModule provides nothing, so the builder accepts one only for form's sake.
 */
package com.ralrivan.common.ui.manageTiles;

import com.ralrivan.common.AppComponent;
import com.ralrivan.common.domain.GetAllTypesWithEnabledStatusUseCase;
import com.ralrivan.common.domain.GetLastBodyTypeUseCase;
import com.ralrivan.common.domain.UpdateEnabledToShowTypeUseCase;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the AppComponent. Each inject call reads managers from it again and builds fresh use
 * cases, so no object is cached between calls.
 */
public final class DaggerManageTilesComponent implements ManageTilesComponent {
  private final AppComponent appComponent;

  private DaggerManageTilesComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new GetLastBodyTypeUseCase on every call, wrapped around the measurements manager.
   * checkNotNull throws NullPointerException with the given message if the AppComponent returns
   * null.
   */
  private GetLastBodyTypeUseCase getGetLastBodyTypeUseCase() {
    return new GetLastBodyTypeUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ManageTilesActivityViewModel viewModel) {
    injectManageTilesActivityViewModel(viewModel);
  }

  /**
   * First writes the base-class authorization manager, then the goals manager from the
   * AppComponent. Next it puts the GetLastBodyTypeUseCase into the field
   * observeLastBodyTypeUseCase and adds two use cases constructed with no arguments. Returns the
   * same instance it received.
   */
  private ManageTilesActivityViewModel injectManageTilesActivityViewModel(
      ManageTilesActivityViewModel instance) {
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    ManageTilesActivityViewModel_MembersInjector.injectGoalsManager(instance, Preconditions.checkNotNull(appComponent.provideGoalsManager(), "Cannot return null from a non-@Nullable component method"));
    ManageTilesActivityViewModel_MembersInjector.injectObserveLastBodyTypeUseCase(instance, getGetLastBodyTypeUseCase());
    ManageTilesActivityViewModel_MembersInjector.injectGetAllTypesWithEnabledStatusUseCase(instance, new GetAllTypesWithEnabledStatusUseCase());
    ManageTilesActivityViewModel_MembersInjector.injectUpdateEnabledToShowTypeUseCase(instance, new UpdateEnabledToShowTypeUseCase());
    return instance;
  }

  /**
   * The AppComponent is the only input build requires.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Kept for form's sake: the module provides nothing, so it is not stored.
     */
    @Deprecated
    public Builder manageTilesModule(ManageTilesModule manageTilesModule) {
      Preconditions.checkNotNull(manageTilesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects a null AppComponent here at once, rather than later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ManageTilesComponent build() {
      // Throws IllegalStateException if appComponent was never called, so a component never exists
      // without one.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerManageTilesComponent(appComponent);
    }
  }
}
