/*
 * Declares the binding for a toolbar layout. Its title text view is exposed as a field, and the
 * title is a bindable String variable, titleRes. The concrete binding implements the setter, and
 * the getter returns the stored field. All static inflate and bind overloads resolve to
 * simple_toolbar, and those without a component use the default binding component.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;

public abstract class SimpleToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Holds the value last given to setTitleRes. The concrete binding reads it on each rebind.
   */
  @Bindable
  protected String mTitleRes;

  protected SimpleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implemented by the concrete binding, which schedules the title text update. Null is accepted.
   */
  public abstract void setTitleRes(@Nullable String titleRes);

  @Nullable
  public String getTitleRes() {
    return mTitleRes;
  }

  @NonNull
  public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the toolbar is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleToolbarBinding>inflateInternal(inflater, R.layout.simple_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleToolbarBinding>inflateInternal(inflater, R.layout.simple_toolbar, null, false, component);
  }

  public static SimpleToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of simple_toolbar, since the cast expects a binding for that layout.
    return (SimpleToolbarBinding)bind(component, view, R.layout.simple_toolbar);
  }
}
