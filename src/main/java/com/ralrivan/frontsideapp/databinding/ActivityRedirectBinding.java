/*
 * Declares the binding for the blank redirect screen, which has no bound views or variables.
 */
package com.ralrivan.frontsideapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.frontsideapp.R;

/**
 * Binding for the activity_redirect layout. inflateInternal and bind look up the layout id and
 * return the matching concrete subclass.
 */
public abstract class ActivityRedirectBinding extends ViewDataBinding {

  protected ActivityRedirectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters to the inflated view.
   */
  @NonNull
  public static ActivityRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with a caller-chosen binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedirectBinding>inflateInternal(inflater, R.layout.activity_redirect, root, attachToRoot, component);
  }

  /**
   * The inflated view gets no parent, so it is not attached and receives no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedirectBinding>inflateInternal(inflater, R.layout.activity_redirect, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of an activity_redirect layout.
   */
  public static ActivityRedirectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedirectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup returns the binding class for this layout.
    return (ActivityRedirectBinding)bind(component, view, R.layout.activity_redirect);
  }
}
