/*
 * Declares the binding for the model-view-type selector layout. Two segmented buttons and their
 * group are exposed as final non-null fields, alongside static factories. The inflate overloads
 * without a component fall through to the default binding component. Every path ends in
 * inflateInternal or bind with the same layout resource, so the concrete binding is chosen from
 * that layout. Callers keep the returned binding and reach the views through its fields.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.ralrivan.common.R;

public abstract class FragmentWidgetSelectModelViewTypeBinding extends ViewDataBinding {
  @NonNull
  public final SegmentedButton sbHighDetail;

  @NonNull
  public final SegmentedButton sbLowDetail;

  @NonNull
  public final SegmentedButtonGroup sbg;

  /**
   * _localFieldCount is passed through to the base class, which sizes its observed-field tracking
   * by it. The Impl in this package passes 0.
   */
  protected FragmentWidgetSelectModelViewTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SegmentedButton sbHighDetail, SegmentedButton sbLowDetail,
      SegmentedButtonGroup sbg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbHighDetail = sbHighDetail;
    this.sbLowDetail = sbLowDetail;
    this.sbg = sbg;
  }

  @NonNull
  public static FragmentWidgetSelectModelViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetSelectModelViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWidgetSelectModelViewTypeBinding>inflateInternal(inflater, R.layout.fragment_widget_select_model_view_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWidgetSelectModelViewTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetSelectModelViewTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the view comes back unattached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentWidgetSelectModelViewTypeBinding>inflateInternal(inflater, R.layout.fragment_widget_select_model_view_type, null, false, component);
  }

  public static FragmentWidgetSelectModelViewTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWidgetSelectModelViewTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of fragment_widget_select_model_view_type, since the cast expects a
    // binding for that layout.
    return (FragmentWidgetSelectModelViewTypeBinding)bind(component, view, R.layout.fragment_widget_select_model_view_type);
  }
}
