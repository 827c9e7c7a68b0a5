/*
 * Gives typed access to the views of the toolbar layout and holds the one ToolbarModel the layout
 * is bound to. Callers get an instance from the static inflate or bind factories, which hand the
 * R.layout.toolbar id to ViewDataBinding. A concrete subclass supplies the views through the
 * protected constructor and implements setModel so that a new model reaches those views on the
 * next binding pass.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.models.ToolbarModel;

/**
 * LayoutBinding class for resource layout/toolbar
 */
public abstract class ToolbarBinding extends ViewDataBinding {

  /**
   * Receives views that are already located in the inflated hierarchy, so the parameter order must
   * match what the subclass passes; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           AppCompatButton appCompatButton2, AppCompatImageView icToolbarBack,
                           LinearLayout lastMeasurementContainer, LinearLayout linearLayout2,
                           AppCompatTextView recentMeasurementDateTxt, Toolbar toolbar,
                           AppCompatButton toolbarDoneBtn, ConstraintLayout toolbarItemContainer,
                           AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatButton2 = appCompatButton2;

    this.icToolbarBack = icToolbarBack;
    this.lastMeasurementContainer = lastMeasurementContainer;
    this.linearLayout2 = linearLayout2;
    this.recentMeasurementDateTxt = recentMeasurementDateTxt;
    this.toolbar = toolbar;
    this.toolbarDoneBtn = toolbarDoneBtn;
    this.toolbarItemContainer = toolbarItemContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Each view is stored once in a final field, so code that holds a binding can reach these views
   * directly without looking them up.
   */
  public final AppCompatButton appCompatButton2;
  public final AppCompatImageView icToolbarBack;
  public final LinearLayout lastMeasurementContainer;
  public final LinearLayout linearLayout2;
  public final AppCompatTextView recentMeasurementDateTxt;
  public final Toolbar toolbar;
  public final AppCompatButton toolbarDoneBtn;
  public final ConstraintLayout toolbarItemContainer;
  public final AppCompatTextView toolbarTitle;
  /**
   * Holds the last model given to setModel and stays null until one is supplied.
   */
  @Nullable
  @Bindable
  protected ToolbarModel mModel;

  /**
   * Implementations store the model and schedule a rebind rather than writing the views at once.
   */
  public abstract void setModel(@Nullable ToolbarModel model);

  @Nullable
  public ToolbarModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component and attaches the inflated view to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.toolbar and casts the result to this type.
   */
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
