/*
 * Builds the object graph for the history chart screen from an AppComponent and a
 * HistoryChartModule, and injects it into the activity and fragment view models. The navigation
 * LiveData is created once per component through a DoubleCheck provider, so both view models
 * receive the same instance and can pass navigation events through it. Every use case, by
 * contrast, is built fresh on each request from managers that the AppComponent exposes. Instances
 * come only from builder(), which requires an AppComponent.
 */
package com.ralrivan.common.ui.history;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.ralrivan.common.AppComponent;
import com.ralrivan.common.domain.GetAllBodyTypeModelUseCase;
import com.ralrivan.common.domain.GetAllDisplayBodyTypeModelUseCase;
import com.ralrivan.common.domain.GetChartRangeUseCase;
import com.ralrivan.common.domain.GetGenderUseCase;
import com.ralrivan.common.domain.GetIsMetricUseCase;
import com.ralrivan.common.domain.ObserveIsMetricUseCase;
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase;
import com.ralrivan.common.domain.SetChartRangeUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHistoryChartComponent implements HistoryChartComponent {
  // Source of the managers that every use case is built from. Each accessor result is
  // null-checked, and a null throws a NullPointerException carrying the message shown.
  private final AppComponent appComponent;

  // Set only in initialize, which the constructor calls, so it is non-null before any inject
  // method can run.
  private Provider<MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>>> provideNavigationLiveDataProvider;

  private DaggerHistoryChartComponent(HistoryChartModule historyChartModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(historyChartModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Each getter below returns a new use case on every call. Nothing is cached, so two view models
  // injected by this component never share a use-case object.
  private AmplifyObserveProfileUseCase getAmplifyObserveProfileUseCase() {
    return new AmplifyObserveProfileUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveIsMetricUseCase getObserveIsMetricUseCase() {
    return new ObserveIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ObserveLastBodyTypeModelUseCase getObserveLastBodyTypeModelUseCase() {
    // Builds its own ObserveIsMetricUseCase as the third argument, so that object is not shared
    // with anything else.
    return new ObserveLastBodyTypeModelUseCase(Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"), getObserveIsMetricUseCase());
  }

  private GetChartRangeUseCase getGetChartRangeUseCase() {
    return new GetChartRangeUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetChartRangeUseCase getSetChartRangeUseCase() {
    return new SetChartRangeUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetIsMetricUseCase getGetIsMetricUseCase() {
    return new GetIsMetricUseCase(Preconditions.checkNotNull(appComponent.provideSettingsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetGenderUseCase getGetGenderUseCase() {
    return new GetGenderUseCase(Preconditions.checkNotNull(appComponent.provideProfileManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetAllBodyTypeModelUseCase getGetAllBodyTypeModelUseCase() {
    return new GetAllBodyTypeModelUseCase(Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetAllDisplayBodyTypeModelUseCase getGetAllDisplayBodyTypeModelUseCase() {
    // Likewise receives a newly built GetIsMetricUseCase, separate from the one written to the
    // fragment view model's isMetricUseCase.
    return new GetAllDisplayBodyTypeModelUseCase(Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMeasurementsManager(), "Cannot return null from a non-@Nullable component method"), getGetIsMetricUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HistoryChartModule historyChartModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck wraps the factory so that the module's provideNavigationLiveData runs at most
    // once for this component; later get calls return that first LiveData.
    this.provideNavigationLiveDataProvider = DoubleCheck.provider(HistoryChartModule_ProvideNavigationLiveDataFactory.create(historyChartModuleParam));
  }

  @Override
  public void inject(HistoryChartPagerAdapter fragment) {
  }

  @Override
  public void inject(MeasureTypeHistoryActivityViewModel viewModel) {
    injectMeasureTypeHistoryActivityViewModel(viewModel);
  }

  @Override
  public void inject(HistoryChartFragmentViewModel viewModel) {
    injectHistoryChartFragmentViewModel(viewModel);
  }

  private MeasureTypeHistoryActivityViewModel injectMeasureTypeHistoryActivityViewModel(
      MeasureTypeHistoryActivityViewModel instance) {
    // The base-class authorization manager is set first, then the subclass fields. Each use case
    // comes from a fresh getter call.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    // This is the same LiveData instance that HistoryChartFragmentViewModel receives below,
    // provided both are injected by this component.
    MeasureTypeHistoryActivityViewModel_MembersInjector.injectNavigationLiveData(instance, provideNavigationLiveDataProvider.get());
    MeasureTypeHistoryActivityViewModel_MembersInjector.injectAmplifyObserveProfileUseCase(instance, getAmplifyObserveProfileUseCase());
    MeasureTypeHistoryActivityViewModel_MembersInjector.injectObserveLastBodyTypeModelUseCase(instance, getObserveLastBodyTypeModelUseCase());
    MeasureTypeHistoryActivityViewModel_MembersInjector.injectGetChartRangeUseCase(instance, getGetChartRangeUseCase());
    MeasureTypeHistoryActivityViewModel_MembersInjector.injectSetChartRangeUseCase(instance, getSetChartRangeUseCase());
    return instance;
  }

  private HistoryChartFragmentViewModel injectHistoryChartFragmentViewModel(
      HistoryChartFragmentViewModel instance) {
    // The fragment view model gets no authorization manager. It receives the shared navigation
    // LiveData and its own newly built use cases, including chart-range getter and setter objects
    // separate from the activity view model's.
    HistoryChartFragmentViewModel_MembersInjector.injectNavigationLiveData(instance, provideNavigationLiveDataProvider.get());
    HistoryChartFragmentViewModel_MembersInjector.injectIsMetricUseCase(instance, getGetIsMetricUseCase());
    HistoryChartFragmentViewModel_MembersInjector.injectGetGenderUseCase(instance, getGetGenderUseCase());
    HistoryChartFragmentViewModel_MembersInjector.injectGetAllBodyTypeModelUseCase(instance, getGetAllBodyTypeModelUseCase());
    HistoryChartFragmentViewModel_MembersInjector.injectGetAllDisplayBodyTypeModelUseCase(instance, getGetAllDisplayBodyTypeModelUseCase());
    HistoryChartFragmentViewModel_MembersInjector.injectSetChartRangeUseCase(instance, getSetChartRangeUseCase());
    HistoryChartFragmentViewModel_MembersInjector.injectGetChartRangeUseCase(instance, getGetChartRangeUseCase());
    return instance;
  }

  public static final class Builder {
    /**
     * Stays null until it is set, or until build supplies a default.
     */
    private HistoryChartModule historyChartModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder historyChartModule(HistoryChartModule historyChartModule) {
      // Passing null here fails at once with a NullPointerException rather than at build time.
      this.historyChartModule = Preconditions.checkNotNull(historyChartModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HistoryChartComponent build() {
      // A missing module is replaced by a new HistoryChartModule from its no-argument constructor,
      // so calling historyChartModule is optional.
      if (historyChartModule == null) {
        this.historyChartModule = new HistoryChartModule();
      }
      // The AppComponent has no default: build throws an IllegalStateException if appComponent was
      // never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHistoryChartComponent(historyChartModule, appComponent);
    }
  }
}
