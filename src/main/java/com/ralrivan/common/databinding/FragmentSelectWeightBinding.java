/*
 * Exposes the views of the weight-selection layout as typed fields, together with the
 * SelectWeightViewModel bound to them. Its layout parallels the height screen: an included toolbar
 * held as a nested binding, metric and imperial radio buttons in a group, one edit text for the
 * value, and back and next buttons. Instances come from the static inflate and bind methods.
 * setViewModel is left to the concrete subclass, which applies the model to the views on rebind.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.setup.SelectWeightViewModel;

public abstract class FragmentSelectWeightBinding extends ViewDataBinding {

  public final AppCompatButton buttonGoBack;

  public final AppCompatButton buttonNext;

  public final ConstraintLayout container;

  public final AppCompatEditText selectWeightEditTextMain;

  public final TextView selectWeightMainLabel;

  public final AppCompatRadioButton selectWeightRbImperial;

  public final AppCompatRadioButton selectWeightRbMetric;

  public final RadioGroup selectWeightRgMetric;

  public final TextView title;

  /**
   * Nested binding for the included toolbar layout; its own views are reached through it.
   */
  public final ToolbarBinding toolbar;

  public final TextView weightLabel;

  /**
   * Model passed to setViewModel, null until one is set; getViewModel returns it unchanged.
   */
  @Bindable
  protected SelectWeightViewModel mViewModel;

  protected FragmentSelectWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonGoBack, AppCompatButton buttonNext, ConstraintLayout container,
      AppCompatEditText selectWeightEditTextMain, TextView selectWeightMainLabel,
      AppCompatRadioButton selectWeightRbImperial, AppCompatRadioButton selectWeightRbMetric,
      RadioGroup selectWeightRgMetric, TextView title, ToolbarBinding toolbar,
      TextView weightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoBack = buttonGoBack;
    this.buttonNext = buttonNext;
    this.container = container;
    this.selectWeightEditTextMain = selectWeightEditTextMain;
    this.selectWeightMainLabel = selectWeightMainLabel;
    this.selectWeightRbImperial = selectWeightRbImperial;
    this.selectWeightRbMetric = selectWeightRbMetric;
    this.selectWeightRgMetric = selectWeightRgMetric;
    this.title = title;
    this.toolbar = toolbar;
    // Marks the toolbar as owned by this binding so its rebind requests go through this one; it
    // can run before weightLabel is assigned because it touches only the toolbar.
    setContainedBinding(this.toolbar);
    this.weightLabel = weightLabel;
  }

  public abstract void setViewModel(@Nullable SelectWeightViewModel viewModel);

  @Nullable
  public SelectWeightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, as every no-component overload here does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectWeightBinding>inflateInternal(inflater, R.layout.fragment_select_weight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, leaving placement of the returned root to the caller.
    return ViewDataBinding.<FragmentSelectWeightBinding>inflateInternal(inflater, R.layout.fragment_select_weight, null, false, component);
  }

  public static FragmentSelectWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from fragment_select_weight, since the runtime picks the binding
    // class by layout.
    return (FragmentSelectWeightBinding)bind(component, view, R.layout.fragment_select_weight);
  }
}
