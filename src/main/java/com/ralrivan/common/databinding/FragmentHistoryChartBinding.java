/*
 * Typed handle for fragment_history_chart: the body image, the latest value with its unit, the edit
 * icon, the line chart and the one-month, three-month and year toggles.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.LineChart;
import com.ralrivan.common.R;
import com.ralrivan.common.ui.history.HistoryChartFragmentViewModel;

/**
 * Abstract base whose nine view fields are assigned once in the constructor;
 * FragmentHistoryChartBindingImpl implements setViewModel and writes only valueTxt and unitsTxt
 * during binding, so the images, chart, label and toggles are never written by the binding pass.
 */
public abstract class FragmentHistoryChartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView editImg;

  @NonNull
  public final LineChart historyChartDiagram;

  @NonNull
  public final AppCompatImageView historyChartImg;

  /**
   * The three toggles are separate ToggleButton fields; nothing in the binding links their checked
   * states.
   */
  @NonNull
  public final ToggleButton oneMonthButton;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final ToggleButton threeMonthButton;

  @NonNull
  public final TextView unitsTxt;

  @NonNull
  public final TextView valueTxt;

  @NonNull
  public final ToggleButton yearButton;

  /**
   * Set by setViewModel and read at each binding pass to fetch the two LiveData; null until set.
   */
  @Bindable
  protected HistoryChartFragmentViewModel mViewModel;

  /**
   * Parameters come in field-name order, not slot order: FragmentHistoryChartBindingImpl passes
   * slot 5 as editImg, slot 1 as historyChartImg and slots 4 and 3 as unitsTxt and valueTxt, so
   * both sides must change together.
   */
  protected FragmentHistoryChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView editImg,
      LineChart historyChartDiagram,
      AppCompatImageView historyChartImg,
      ToggleButton oneMonthButton,
      TextView progressLabel,
      ToggleButton threeMonthButton,
      TextView unitsTxt,
      TextView valueTxt,
      ToggleButton yearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editImg = editImg;
    this.historyChartDiagram = historyChartDiagram;
    this.historyChartImg = historyChartImg;
    this.oneMonthButton = oneMonthButton;
    this.progressLabel = progressLabel;
    this.threeMonthButton = threeMonthButton;
    this.unitsTxt = unitsTxt;
    this.valueTxt = valueTxt;
    this.yearButton = yearButton;
  }

  /**
   * The implementation marks the model dirty, which rebuilds both texts and moves the LiveData
   * observers to the new model's LiveData; a null model clears both texts.
   */
  public abstract void setViewModel(@Nullable HistoryChartFragmentViewModel viewModel);

  @Nullable
  public HistoryChartFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component inflation of fragment_history_chart; the view joins root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryChartBinding>inflateInternal(inflater, R.layout.fragment_history_chart, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller places the returned view.
   */
  @NonNull
  public static FragmentHistoryChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryChartBinding>inflateInternal(inflater, R.layout.fragment_history_chart, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_history_chart.
   */
  public static FragmentHistoryChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryChartBinding)bind(component, view, R.layout.fragment_history_chart);
  }
}
