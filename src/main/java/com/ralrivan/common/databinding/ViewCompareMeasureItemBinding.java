/*
 * Gives typed access to a row that compares one measurement taken from two DisplayMeasureTypeModel
 * values and shows their difference. It holds three bindable inputs: a left model, a right model
 * and a nullable Float difference. Each is set through an abstract setter, and the subclass
 * implements these setters so that each input refreshes only the views it feeds. Instances come
 * from the static inflate or bind factories, which pass the view_compare_measure_item layout id to
 * ViewDataBinding.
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
import com.ralrivan.common.models.DisplayMeasureTypeModel;

/**
 * LayoutBinding class for resource layout/view_compare_measure_item
 */
public abstract class ViewCompareMeasureItemBinding extends ViewDataBinding {

  /**
   * Takes views that are already located; the parameter order must match what the subclass passes,
   * and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ViewCompareMeasureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout compareMeasureContainer, View displayAveragesContainerSeperator,
                                          TextView leftUnits, TextView leftValue, TextView name, TextView rightUnits,
                                          TextView rightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareMeasureContainer = compareMeasureContainer;
    this.displayAveragesContainerSeperator = displayAveragesContainerSeperator;
    this.leftUnits = leftUnits;
    this.leftValue = leftValue;
    this.name = name;
    this.rightUnits = rightUnits;
    this.rightValue = rightValue;
  }

  /**
   * The subclass fills the left column (leftValue, leftUnits) and name from mModel1, and the right
   * column (rightValue, rightUnits) from mModel2.
   */
  public final LinearLayout compareMeasureContainer;
  public final View displayAveragesContainerSeperator;
  public final TextView leftUnits;
  public final TextView leftValue;
  public final TextView name;
  public final TextView rightUnits;
  public final TextView rightValue;
  /**
   * All three inputs start as null. A null model leaves its column's text empty, and a null
   * difference counts as zero when the trend icon is chosen.
   */
  @Nullable
  @Bindable
  protected DisplayMeasureTypeModel mModel1;
  @Nullable
  @Bindable
  protected DisplayMeasureTypeModel mModel2;
  @Nullable
  @Bindable
  protected Float mDifference;

  /**
   * Implementations mark only the left column and name dirty, so the right column is not
   * rewritten.
   */
  public abstract void setModel1(@Nullable DisplayMeasureTypeModel model1);

  @Nullable
  public DisplayMeasureTypeModel getModel1() {
    return mModel1;
  }

  public abstract void setModel2(@Nullable DisplayMeasureTypeModel model2);

  @Nullable
  public DisplayMeasureTypeModel getModel2() {
    return mModel2;
  }

  /**
   * Null is accepted; the subclass then hands null to String.format for the text and shows the
   * flat trend icon.
   */
  public abstract void setDifference(@Nullable Float difference);

  @Nullable
  public Float getDifference() {
    return mDifference;
  }

  /**
   * Uses the default binding component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ViewCompareMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewCompareMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCompareMeasureItemBinding>inflateInternal(inflater, R.layout.view_compare_measure_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy.
   */
  @NonNull
  public static ViewCompareMeasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewCompareMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCompareMeasureItemBinding>inflateInternal(inflater, R.layout.view_compare_measure_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.view_compare_measure_item and casts the result to
   * this type.
   */
  public static ViewCompareMeasureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewCompareMeasureItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCompareMeasureItemBinding)bind(component, view, R.layout.view_compare_measure_item);
  }
}
