/*
 * Exposes the views of the height-selection layout as typed fields and holds the
 * SelectHeightViewModel bound to them; the concrete subclass fills these fields and applies the
 * model. Instances come only from the static inflate and bind methods, which resolve
 * fragment_select_height and return the matching binding. The overloads without a component
 * forward to those that take the default one. The included toolbar is registered as a child
 * binding so it refreshes with this one. After creation, callers attach a model through
 * setViewModel, and visibility and text are then refreshed on the next rebind.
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
import com.ralrivan.common.ui.setup.SelectHeightViewModel;

public abstract class FragmentSelectHeightBinding extends ViewDataBinding {

  /**
   * Back button; the subclass sets its visibility from the model's hideBackButton and updateMode
   * on every rebind, so a value set by hand is overwritten.
   */
  public final AppCompatButton buttonGoBack;

  public final AppCompatButton buttonNext;

  public final ConstraintLayout container;

  public final TextView heightLabel;

  public final TextView selectHeightAdditionalLabel;

  public final AppCompatEditText selectHeightEditTextAdditional;

  public final AppCompatEditText selectHeightEditTextMain;

  public final TextView selectHeightMainLabel;

  public final AppCompatRadioButton selectHeightRbImperial;

  public final AppCompatRadioButton selectHeightRbMetric;

  /**
   * Group holding the metric and imperial radio buttons; it is hidden while the model is in update
   * mode.
   */
  public final RadioGroup selectHeightRgMetric;

  public final TextView title;

  /**
   * Binding for the included toolbar layout rather than a plain view; its views are reached
   * through it.
   */
  public final ToolbarBinding toolbar;

  /**
   * Last model passed to setViewModel; it is null until one is set and is read each time bindings
   * run.
   */
  @Bindable
  protected SelectHeightViewModel mViewModel;

  protected FragmentSelectHeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonGoBack, AppCompatButton buttonNext, ConstraintLayout container,
      TextView heightLabel, TextView selectHeightAdditionalLabel,
      AppCompatEditText selectHeightEditTextAdditional, AppCompatEditText selectHeightEditTextMain,
      TextView selectHeightMainLabel, AppCompatRadioButton selectHeightRbImperial,
      AppCompatRadioButton selectHeightRbMetric, RadioGroup selectHeightRgMetric, TextView title,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoBack = buttonGoBack;
    this.buttonNext = buttonNext;
    this.container = container;
    this.heightLabel = heightLabel;
    this.selectHeightAdditionalLabel = selectHeightAdditionalLabel;
    this.selectHeightEditTextAdditional = selectHeightEditTextAdditional;
    this.selectHeightEditTextMain = selectHeightEditTextMain;
    this.selectHeightMainLabel = selectHeightMainLabel;
    this.selectHeightRbImperial = selectHeightRbImperial;
    this.selectHeightRbMetric = selectHeightRbMetric;
    this.selectHeightRgMetric = selectHeightRgMetric;
    this.title = title;
    this.toolbar = toolbar;
    // Marks the toolbar as owned by this binding, so its rebind requests go through this one
    // instead of being scheduled separately.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(@Nullable SelectHeightViewModel viewModel);

  @Nullable
  public SelectHeightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectHeightBinding>inflateInternal(inflater, R.layout.fragment_select_height, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<FragmentSelectHeightBinding>inflateInternal(inflater, R.layout.fragment_select_height, null, false, component);
  }

  public static FragmentSelectHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectHeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_select_height, because the runtime looks up
    // the binding class by that layout.
    return (FragmentSelectHeightBinding)bind(component, view, R.layout.fragment_select_height);
  }
}
