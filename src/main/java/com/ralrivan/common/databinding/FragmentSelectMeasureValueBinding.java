/*
 * Holds typed references to the views of the measure-value layout: a title, a description, a
 * HorizontalPicker and a continue button. No model variable is declared, so callers set content
 * and listeners on these views directly. The static inflate and bind methods produce instances,
 * and the overloads without a component forward to those that take the default one.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.widgets.HorizontalPicker;

public abstract class FragmentSelectMeasureValueBinding extends ViewDataBinding {

  public final AppCompatButton continueBtn;

  public final TextView description;

  /**
   * Picker widget from the app's widgets package; this binding only holds the reference and does
   * not configure it.
   */
  public final HorizontalPicker horizontalPicker;

  public final TextView title;

  /**
   * Fields are assigned once and are final, so the view references stay fixed for the life of the
   * binding.
   */
  protected FragmentSelectMeasureValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton continueBtn, TextView description,
      HorizontalPicker horizontalPicker, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.description = description;
    this.horizontalPicker = horizontalPicker;
    this.title = title;
  }

  @NonNull
  public static FragmentSelectMeasureValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectMeasureValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectMeasureValueBinding>inflateInternal(inflater, R.layout.fragment_select_measure_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectMeasureValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectMeasureValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the returned root
    // view to a container.
    return ViewDataBinding.<FragmentSelectMeasureValueBinding>inflateInternal(inflater, R.layout.fragment_select_measure_value, null, false, component);
  }

  public static FragmentSelectMeasureValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectMeasureValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_select_measure_value, since the runtime looks up the
    // binding by that layout.
    return (FragmentSelectMeasureValueBinding)bind(component, view, R.layout.fragment_select_measure_value);
  }
}
