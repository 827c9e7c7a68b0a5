/*
 * Typed binding for the fragment_scan layout of the Scan tab: one button that starts a new
 * measurement through the ScanFragmentViewModel variable.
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
import com.ralrivan.common.R;

/**
 * Subclasses supply setViewModel; the static inflate and bind methods return the binding the
 * library creates for R.layout.fragment_scan, cast to this type.
 */
public abstract class FragmentScanBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from binding slot 1 and never replaced.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton startScanButton;

  /**
   * The implementation writes this field in setViewModel and reads it again on each click, so the
   * button acts on whichever model was set last.
   */
  @Bindable
  protected com.ralrivan.common.ui.home.scan.ScanFragmentViewModel mViewModel;

  /**
   * The implementation passes zero local fields, because it observes nothing inside the view
   * model.
   */
  protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton startScanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startScanButton = startScanButton;
  }

  /**
   * The implementation marks the binding dirty, notifies BR.viewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.ralrivan.common.ui.home.scan.ScanFragmentViewModel viewModel);

  @Nullable
  public com.ralrivan.common.ui.home.scan.ScanFragmentViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the layout's root are not resolved against a
    // container.
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
  }

  public static FragmentScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the result is cast to FragmentScanBinding.
    return (FragmentScanBinding)bind(component, view, R.layout.fragment_scan);
  }
}
