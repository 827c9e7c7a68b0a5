/*
 * Declares the binding for a scan-status list item. Its views are a content area with an image,
 * date and description texts, a status tick image, a bottom divider and a delete button, each
 * exposed as a final non-null field. There are no bindable variables, so callers fill the views
 * directly through these fields. All inflate and bind overloads target scan_status_item, and those
 * without a component use the default binding component.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;

public abstract class ScanStatusItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView scanStatusTick;

  /**
   * Stores the views the concrete binding resolved. The argument order fixes which mapped slot
   * feeds which field, so a layout change that renumbers slots must be matched where this
   * constructor is called.
   */
  protected ScanStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ConstraintLayout contentLayout, AppCompatTextView dateTextView,
      TextView deleteButton, AppCompatTextView descriptionTextView, AppCompatImageView imageView,
      ImageView scanStatusTick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.dateTextView = dateTextView;
    this.deleteButton = deleteButton;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.scanStatusTick = scanStatusTick;
  }

  @NonNull
  public static ScanStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated item is added to root. With false, root only supplies
    // layout parameters, which suits list adapters that attach items themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanStatusItemBinding>inflateInternal(inflater, R.layout.scan_status_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScanStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the item is returned unattached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ScanStatusItemBinding>inflateInternal(inflater, R.layout.scan_status_item, null, false, component);
  }

  public static ScanStatusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanStatusItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of scan_status_item, since the cast expects a binding for that
    // layout.
    return (ScanStatusItemBinding)bind(component, view, R.layout.scan_status_item);
  }
}
