/*
 * Gives typed access to a single measurement row, made up of an edit button image and name, value
 * and units text views, bound to one DisplayMeasureTypeModel held in mModel. The static inflate
 * and bind factories pass the view_measure_item layout id to ViewDataBinding. A concrete subclass
 * must supply the views through the protected constructor and implement setModel to push the model
 * into them.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.models.DisplayMeasureTypeModel;

/**
 * LayoutBinding class for resource layout/view_measure_item
 */
public abstract class ViewMeasureItemBinding extends ViewDataBinding {

  /**
   * Views arrive already located, and each is stored once in a final field; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected ViewMeasureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView editButton, TextView name, TextView units, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.name = name;
    this.units = units;
    this.value = value;
  }

  public final ImageView editButton;
  public final TextView name;
  public final TextView units;
  public final TextView value;
  /**
   * Null until a model is supplied through setModel; getModel returns this field.
   */
  @Nullable
  @Bindable
  protected DisplayMeasureTypeModel mModel;

  public abstract void setModel(@Nullable DisplayMeasureTypeModel model);

  @Nullable
  public DisplayMeasureTypeModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ViewMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMeasureItemBinding>inflateInternal(inflater, R.layout.view_measure_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view.
   */
  @NonNull
  public static ViewMeasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMeasureItemBinding>inflateInternal(inflater, R.layout.view_measure_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.view_measure_item and casts the result to this
   * type.
   */
  public static ViewMeasureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewMeasureItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMeasureItemBinding)bind(component, view, R.layout.view_measure_item);
  }
}
