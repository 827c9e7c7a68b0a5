/*
 * Typed handle for activity_measure_type_history: the included toolbar, the tab row and the pager of
 * history charts, with the screen's view model as the one variable.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ralrivan.common.R;
import com.ralrivan.common.databinding.ToolbarBinding;
import com.ralrivan.common.ui.history.MeasureTypeHistoryActivityViewModel;

/**
 * Abstract base for the activity_measure_type_history binding.
 * ActivityMeasureTypeHistoryBindingImpl implements setViewModel and the pass that feeds the
 * toolbar model into the nested toolbar binding.
 */
public abstract class ActivityMeasureTypeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout historyChartTabLayout;

  @NonNull
  public final ViewPager historyChartViewPager;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected MeasureTypeHistoryActivityViewModel mViewModel;

  /**
   * The subclass passes 2 local fields and the views from bindings slots 2 and 3, plus the toolbar
   * binding from slot 1. toolbar is a ToolbarBinding for the included layout, not a plain view.
   */
  protected ActivityMeasureTypeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout historyChartTabLayout,
      ViewPager historyChartViewPager,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyChartTabLayout = historyChartTabLayout;
    this.historyChartViewPager = historyChartViewPager;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can store the model and also set the dirty bit that causes the
   * toolbar model to be read again.
   */
  public abstract void setViewModel(@Nullable MeasureTypeHistoryActivityViewModel viewModel);

  @Nullable
  public MeasureTypeHistoryActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default DataBindingComponent. With attachToRoot true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityMeasureTypeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeasureTypeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeasureTypeHistoryBinding>inflateInternal(inflater, R.layout.activity_measure_type_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivityMeasureTypeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeasureTypeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeasureTypeHistoryBinding>inflateInternal(inflater, R.layout.activity_measure_type_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_measure_type_history, using the default component.
   */
  public static ActivityMeasureTypeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeasureTypeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view carries a binding for activity_measure_type_history.
    return (ActivityMeasureTypeHistoryBinding)bind(component, view, R.layout.activity_measure_type_history);
  }
}
