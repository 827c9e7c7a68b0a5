/*
 * Declares the binding for a layout holding a single button. It has two bindable variables: the
 * button text and a click listener. Subclasses implement the setters, while the getters here
 * return the stored fields directly. All static inflate and bind overloads resolve to the
 * measurements_button layout, and those without a component use the default binding component.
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

public abstract class MeasurementsButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton redButton;

  /**
   * Marked bindable so it can be set from the layout or by BR id. It holds the value last passed
   * to setText.
   */
  @Bindable
  protected String mText;

  /**
   * Holds the listener last passed to setOnClickHandler. Null is allowed by the annotations.
   */
  @Bindable
  protected View.OnClickListener mOnClickHandler;

  protected MeasurementsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton redButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redButton = redButton;
  }

  /**
   * Implemented by the concrete binding, which decides how the value reaches the view.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Implemented by the concrete binding. Null is accepted.
   */
  public abstract void setOnClickHandler(@Nullable View.OnClickListener onClickHandler);

  @Nullable
  public View.OnClickListener getOnClickHandler() {
    return mOnClickHandler;
  }

  @NonNull
  public static MeasurementsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeasurementsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component for binding adapters instead of the default one.
    return ViewDataBinding.<MeasurementsButtonBinding>inflateInternal(inflater, R.layout.measurements_button, root, attachToRoot, component);
  }

  @NonNull
  public static MeasurementsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeasurementsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the view is returned unattached.
    return ViewDataBinding.<MeasurementsButtonBinding>inflateInternal(inflater, R.layout.measurements_button, null, false, component);
  }

  public static MeasurementsButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeasurementsButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of measurements_button, since the cast expects a binding for that
    // layout.
    return (MeasurementsButtonBinding)bind(component, view, R.layout.measurements_button);
  }
}
