/*
 * Typed handle for activity_scan_history: the included toolbar, the scroll view holding the scan's
 * 3D model, its date and the list the measurement rows go into.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrivan.common.R;
import com.ralrivan.common.databinding.ToolbarBinding;
import com.ralrivan.common.ui.scanHistory.CustomScrollView;
import com.ralrivan.common.ui.scanHistory.ScanHistoryActivityViewModel;

/**
 * Abstract typed binding for activity_scan_history. Its view fields are set once by the
 * constructor from views the concrete binding has already found, and every inflate and bind
 * overload below resolves to this same layout id.
 */
public abstract class ActivityScanHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView scanDateText;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Held in the base class so that getViewModel works for any subclass. Only the concrete
   * setViewModel writes it, so it stays null until a view model is set.
   */
  @Bindable
  protected ScanHistoryActivityViewModel mViewModel;

  /**
   * The views arrive already resolved and are stored as final fields, so they cannot be replaced
   * after construction. _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityScanHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout,
      TextView scanDateText,
      CustomScrollView scrollView,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.scanDateText = scanDateText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * The concrete binding implements this; besides storing the model, it marks the view model dirty
   * and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ScanHistoryActivityViewModel viewModel);

  @Nullable
  public ScanHistoryActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree is not added to root; root only supplies the
    // parent for layout parameters.
    return ViewDataBinding.<ActivityScanHistoryBinding>inflateInternal(inflater, R.layout.activity_scan_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must put getRoot() into a view
    // tree itself.
    return ViewDataBinding.<ActivityScanHistoryBinding>inflateInternal(inflater, R.layout.activity_scan_history, null, false, component);
  }

  public static ActivityScanHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for the given
    // layout id.
    return (ActivityScanHistoryBinding)bind(component, view, R.layout.activity_scan_history);
  }
}
