/*
 * Assembles the dependencies of a ModelFragmentViewModel from an AppComponent and a
 * ModelFragmentModule using Dagger's runtime helpers. A Builder collects both inputs and refuses
 * to build until each is set. It hands them to the private constructor, which wires the one cached
 * binding. Each call to inject pulls managers and the app from the AppComponent, wraps them in
 * newly constructed use cases, and writes all twelve values into the view model through the static
 * setters of ModelFragmentViewModel_MembersInjector. Only the scan-id Observable is shared across
 * injections; everything else is fetched or built again on every call.
 */
package com.ralrivan.common.ui.model;

import com.google.common.base.Optional;
import com.ralrivan.common.AppComponent;
import com.ralrivan.common.domain.GetIsLowDetailsViewUseCase;
import com.ralrivan.common.domain.LoadModelUseCase;
import com.ralrivan.common.domain.ObserveFutureSelfStatusUseCase;
import com.ralrivan.common.domain.ObserveIsMetricUseCase;
import com.ralrivan.common.domain.ObserveLatestScanDataModelUseCase;
import com.ralrivan.common.domain.SetIsLowDetailsViewUseCase;
import com.ralrivan.common.domain.amplify.AmplifyGetFutureSelfValuesUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class DaggerModelFragmentComponent implements ModelFragmentComponent {
  /**
   * Set once in initialize and never reassigned. The DoubleCheck wrapper means the module's
   * provideScanIdObservable runs at most once, and every view model injected by this component
   * receives that same Observable instance.
   */
  private Provider<Observable<Optional<String>>> provideScanIdObservableProvider;

  private final AppComponent appComponent;

  /**
   * Reached only through Builder.build, which guarantees both arguments are non-null. The
   * AppComponent is kept for the lookups done on each injection, while the module is needed only
   * to set up the scan-id provider.
   */
  private DaggerModelFragmentComponent(ModelFragmentModule modelFragmentModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(modelFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new use case on every call rather than caching one. If provideSettingsManager returns
   * null, checkNotNull throws NullPointerException with the given message instead of passing null
   * on.
   */
  private GetIsLowDetailsViewUseCase getGetIsLowDetailsViewUseCase() {
    return new GetIsLowDetailsViewUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetIsLowDetailsViewUseCase getSetIsLowDetailsViewUseCase() {
    return new SetIsLowDetailsViewUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveLatestScanDataModelUseCase getObserveLatestScanDataModelUseCase() {
    return new ObserveLatestScanDataModelUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs two AppComponent values, and both are null-checked before construction, so a null from
   * either one fails the whole injection.
   */
  private AmplifyGetFutureSelfValuesUseCase getAmplifyGetFutureSelfValuesUseCase() {
    return new AmplifyGetFutureSelfValuesUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveIsMetricUseCase getObserveIsMetricUseCase() {
    return new ObserveIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadModelUseCase getLoadModelUseCase() {
    return new LoadModelUseCase(Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AmplifyObserveProfileUseCase getAmplifyObserveProfileUseCase() {
    return new AmplifyObserveProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final ModelFragmentModule modelFragmentModuleParam, final AppComponent appComponentParam) {
    this.provideScanIdObservableProvider = DoubleCheck.provider(ModelFragmentModule_ProvideScanIdObservableFactory.create(modelFragmentModuleParam));
  }

  @Override
  public void inject(ModelFragmentViewModel modelFragmentViewModel) {
    injectModelFragmentViewModel(modelFragmentViewModel);
  }

  /**
   * Assignments run in this fixed order, and each use case getter creates a new object. Injecting
   * two view models therefore gives them distinct use cases but the same scan-id Observable. The
   * first call of provideScanIdObservableProvider.get() is where the module is first asked for the
   * Observable. A null check that throws partway leaves the earlier fields already set.
   */
  private ModelFragmentViewModel injectModelFragmentViewModel(
      ModelFragmentViewModel instance) {
    ModelFragmentViewModel_MembersInjector.injectModelManager(instance, Preconditions.checkNotNull(appComponent.provideModelManager(), "Cannot return null from a non-@Nullable component method"));
    ModelFragmentViewModel_MembersInjector.injectGetIsLowDetailsViewUseCase(instance, getGetIsLowDetailsViewUseCase());
    ModelFragmentViewModel_MembersInjector.injectSetIsLowDetailsViewUseCase(instance, getSetIsLowDetailsViewUseCase());
    ModelFragmentViewModel_MembersInjector.injectObserveLatestScanDataModelUseCase(instance, getObserveLatestScanDataModelUseCase());
    ModelFragmentViewModel_MembersInjector.injectAmplifyGetFutureSelfValuesUseCase(instance, getAmplifyGetFutureSelfValuesUseCase());
    ModelFragmentViewModel_MembersInjector.injectCommonApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    ModelFragmentViewModel_MembersInjector.injectIsMetricUseCase(instance, getObserveIsMetricUseCase());
    ModelFragmentViewModel_MembersInjector.injectScanIdObservable(instance, provideScanIdObservableProvider.get());
    ModelFragmentViewModel_MembersInjector.injectLoadModelUseCase(instance, getLoadModelUseCase());
    ModelFragmentViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    ModelFragmentViewModel_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
    // Built with its no-argument constructor, taking nothing from the AppComponent.
    ModelFragmentViewModel_MembersInjector.injectObserveFutureSelfStatusUseCase(instance, new ObserveFutureSelfStatusUseCase());
    return instance;
  }

  public static final class Builder {
    private ModelFragmentModule modelFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder modelFragmentModule(ModelFragmentModule modelFragmentModule) {
      this.modelFragmentModule = Preconditions.checkNotNull(modelFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * setter was never called. The setters themselves throw NullPointerException on a null
     * argument, so null can never be stored.
     */
    public ModelFragmentComponent build() {
      Preconditions.checkBuilderRequirement(modelFragmentModule, ModelFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerModelFragmentComponent(modelFragmentModule, appComponent);
    }
  }
}
