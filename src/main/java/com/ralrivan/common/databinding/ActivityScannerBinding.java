/*
 * Typed handle for activity_scanner: the included toolbar and the frame the scanner view is added to.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrivan.common.R;
import com.ralrivan.common.databinding.ToolbarBinding;
import com.ralrivan.common.ui.scan.ScannerActivityViewModel;

/**
 * Abstract typed binding for activity_scanner. The concrete subclass supplies the resolved views
 * and the setViewModel logic.
 */
public abstract class ActivityScannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Written only by the concrete setViewModel; it is null until a view model is set.
   */
  @Bindable
  protected ScannerActivityViewModel mViewModel;

  /**
   * Both views are stored as final fields, once; _localFieldCount sets how many observed fields
   * the base class tracks.
   */
  protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  /**
   * The implementation also flags the view model dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ScannerActivityViewModel viewModel);

  @Nullable
  public ScannerActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, null, false, component);
  }

  public static ActivityScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for
    // activity_scanner.
    return (ActivityScannerBinding)bind(component, view, R.layout.activity_scanner);
  }
}
