/*
 * Typed binding for the fragment_scan_now layout: the included toolbar and the button that starts
 * the first scan, with a ScanNowViewModel variable. Every inflate and bind overload resolves to
 * fragment_scan_now.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.setup.ScanNowViewModel;

/**
 * Subclasses supply setViewModel, and they also forward invalidation, pending checks and the
 * lifecycle owner to the included toolbar binding.
 */
public abstract class FragmentScanNowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton scanNowButton;

  /**
   * Binding for the included toolbar layout, kept in slot 2 of the parent's bindings array.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The implementation reads this field on every pass, taking its toolbarModelLiveData, and on
   * every click.
   */
  @Bindable
  protected ScanNowViewModel mViewModel;

  /**
   * The implementation passes two local fields: the toolbar binding and the toolbar LiveData.
   */
  protected FragmentScanNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton scanNowButton, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanNowButton = scanNowButton;
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding, so its rebind requests go through this binding
    // and it runs inside this binding's pass.
    setContainedBinding(this.toolbar);
  }

  /**
   * The implementation sets dirty bit 0x4, so the next pass reads toolbarModelLiveData from the
   * new model again.
   */
  public abstract void setViewModel(@Nullable ScanNowViewModel viewModel);

  @Nullable
  public ScanNowViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentScanNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_scan_now, together with its included toolbar, under root.
    return ViewDataBinding.<FragmentScanNowBinding>inflateInternal(inflater, R.layout.fragment_scan_now, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so the caller has to attach the
    // root view itself.
    return ViewDataBinding.<FragmentScanNowBinding>inflateInternal(inflater, R.layout.fragment_scan_now, null, false, component);
  }

  public static FragmentScanNowBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_scan_now view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanNowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding that is returned for the fragment_scan_now layout id.
    return (FragmentScanNowBinding)bind(component, view, R.layout.fragment_scan_now);
  }
}
