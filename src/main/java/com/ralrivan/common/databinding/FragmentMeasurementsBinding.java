/*
 * Holds typed references to the views of fragment_measurements and to the MeasurementsViewModel
 * variable. Static factories inflate or bind that layout through the data binding library, which
 * picks the concrete subclass registered for R.layout.fragment_measurements. That subclass
 * supplies the view lookup and setViewModel. The view fields are set once in the constructor.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.home.measurements.MeasurementsViewModel;
import com.ralrivan.common.ui.widgets.HeaderGridView;

public abstract class FragmentMeasurementsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final HeaderGridView measurementsGridView;

  @NonNull
  public final LinearLayout measurementsLayout;

  @NonNull
  public final TextView noMeasurements;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatButton startScanButton;

  @NonNull
  public final TextView tvMeasurementsTitle;

  @NonNull
  public final TextView visitHistoryTab;

  @Bindable
  protected MeasurementsViewModel mViewModel;

  /**
   * Views are passed by position. The three TextView parameters share a type, so reordering them
   * compiles but binds the wrong widgets.
   */
  protected FragmentMeasurementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, HeaderGridView measurementsGridView, LinearLayout measurementsLayout,
      TextView noMeasurements, SwipeRefreshLayout refreshLayout, AppCompatButton startScanButton,
      TextView tvMeasurementsTitle, TextView visitHistoryTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.measurementsGridView = measurementsGridView;
    this.measurementsLayout = measurementsLayout;
    this.noMeasurements = noMeasurements;
    this.refreshLayout = refreshLayout;
    this.startScanButton = startScanButton;
    this.tvMeasurementsTitle = tvMeasurementsTitle;
    this.visitHistoryTab = visitHistoryTab;
  }

  /**
   * getViewModel returns the last value passed here, and null before the first call.
   */
  public abstract void setViewModel(@Nullable MeasurementsViewModel viewModel);

  @Nullable
  public MeasurementsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentMeasurementsBinding>inflateInternal(inflater, R.layout.fragment_measurements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementsBinding>inflateInternal(inflater, R.layout.fragment_measurements, null, false, component);
  }

  public static FragmentMeasurementsBinding bind(@NonNull View view) {
    // Binds to an existing view, which must be the root of a fragment_measurements layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasurementsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because this layout id is mapped to a subclass of this type.
    return (FragmentMeasurementsBinding)bind(component, view, R.layout.fragment_measurements);
  }
}
