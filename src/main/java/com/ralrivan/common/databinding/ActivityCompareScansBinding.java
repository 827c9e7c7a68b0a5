/*
 * Typed handle for activity_compare_scans: the included toolbar, the date and time under each of the
 * two models, and the list the difference rows go into.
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
import com.ralrivan.common.ui.compareScans.CompareScansActivityViewModel;

/**
 * Each view field is assigned once, in the constructor, from the array that the subclass's
 * mapBindings call fills; the subclass also supplies setViewModel.
 */
public abstract class ActivityCompareScansBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView modelOneDate;

  @NonNull
  public final TextView modelOneTime;

  @NonNull
  public final TextView modelTwoDate;

  @NonNull
  public final TextView modelTwoTime;

  /**
   * A nested binding for the included toolbar layout, not a plain view; its own model is set from
   * this binding's executeBindings.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until that has been
   * called.
   */
  @Bindable
  protected CompareScansActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables this binding watches for changes; the subclass
   * passes 1, the toolbar binding.
   */
  protected ActivityCompareScansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout,
      TextView modelOneDate,
      TextView modelOneTime,
      TextView modelTwoDate,
      TextView modelTwoTime,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.modelOneDate = modelOneDate;
    this.modelOneTime = modelOneTime;
    this.modelTwoDate = modelTwoDate;
    this.modelTwoTime = modelTwoTime;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CompareScansActivityViewModel viewModel);

  @Nullable
  public CompareScansActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompareScansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot behave as they do for
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompareScansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompareScansBinding>inflateInternal(inflater, R.layout.activity_compare_scans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompareScansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompareScansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree has no parent, so the caller must
    // place binding.getRoot() itself.
    return ViewDataBinding.<ActivityCompareScansBinding>inflateInternal(inflater, R.layout.activity_compare_scans, null, false, component);
  }

  public static ActivityCompareScansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompareScansBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_compare_scans, because the layout
    // id selects which binding class the mapper builds.
    return (ActivityCompareScansBinding)bind(component, view, R.layout.activity_compare_scans);
  }
}
