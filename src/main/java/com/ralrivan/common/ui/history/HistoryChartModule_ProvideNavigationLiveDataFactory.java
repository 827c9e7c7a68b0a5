/*
 * Supplies the history screen's navigation LiveData by delegating to
 * HistoryChartModule.provideNavigationLiveData. get calls the module on every invocation, so each
 * call yields whatever the module returns unless the factory is wrapped.
 * DaggerHistoryChartComponent wraps it in DoubleCheck to keep a single instance.
 */
package com.ralrivan.common.ui.history;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryChartModule_ProvideNavigationLiveDataFactory implements Factory<MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>>> {
  private final HistoryChartModule module;

  public HistoryChartModule_ProvideNavigationLiveDataFactory(HistoryChartModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>> get() {
    return provideNavigationLiveData(module);
  }

  public static HistoryChartModule_ProvideNavigationLiveDataFactory create(HistoryChartModule module) {
    return new HistoryChartModule_ProvideNavigationLiveDataFactory(module);
  }

  public static MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>> provideNavigationLiveData(
      HistoryChartModule instance) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideNavigationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
