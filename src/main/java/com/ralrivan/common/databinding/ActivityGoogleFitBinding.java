/*
 * Typed handle for activity_google_fit: the connect and skip buttons.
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
import com.ralrivan.common.ui.googleFit.GoogleFitActivityViewModel;

/**
 * Abstract base for the activity_google_fit binding. Callers get an instance from the static
 * inflate and bind factories, and ActivityGoogleFitBindingImpl supplies setViewModel and the
 * binding pass.
 */
public abstract class ActivityGoogleFitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton authorizeButton;

  @NonNull
  public final AppCompatButton skipButton;

  @Bindable
  protected GoogleFitActivityViewModel mViewModel;

  /**
   * The subclass resolves the two buttons from its bindings array before calling this.
   * _localFieldCount is the number of observable local fields ViewDataBinding tracks, and the
   * subclass passes 0.
   */
  protected ActivityGoogleFitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton authorizeButton,
      AppCompatButton skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizeButton = authorizeButton;
    this.skipButton = skipButton;
  }

  public abstract void setViewModel(@Nullable GoogleFitActivityViewModel viewModel);

  @Nullable
  public GoogleFitActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityGoogleFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoogleFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoogleFitBinding>inflateInternal(inflater, R.layout.activity_google_fit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add binding.getRoot() to a
   * view tree.
   */
  @NonNull
  public static ActivityGoogleFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoogleFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoogleFitBinding>inflateInternal(inflater, R.layout.activity_google_fit, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_google_fit. The cast in the two-argument form
   * expects a binding created for that layout.
   */
  public static ActivityGoogleFitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoogleFitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoogleFitBinding)bind(component, view, R.layout.activity_google_fit);
  }
}
