/*
 * Declares the view references of the date of birth selection screen (labels and values for day,
 * month and year, two buttons, a title and a nested toolbar binding) along with a bindable
 * SelectDateOfBirthFragmentViewModel. The constructor stores each view and registers the toolbar
 * as a contained binding, which ties the parent and the nested binding together. A caller inflates
 * or binds the layout through the static factories, then hands in a view model with setViewModel,
 * which the subclass implements. getViewModel returns whatever was last stored.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.setup.SelectDateOfBirthFragmentViewModel;

public abstract class FragmentSelectDateOfBirthBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatButton buttonGoBack;

  @NonNull
  public final TextView dateOfBirthLabel;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final LinearLayout selectedDateView;

  @NonNull
  public final LinearLayout selectedDateViewLabels;

  @NonNull
  public final TextView title;

  /**
   * Refers to the binding of an included layout rather than to a single view, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView yearLabel;

  /**
   * getViewModel reads this field directly, so it returns null until a subclass stores a value
   * here.
   */
  @Bindable
  protected SelectDateOfBirthFragmentViewModel mViewModel;

  protected FragmentSelectDateOfBirthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton button, AppCompatButton buttonGoBack,
      TextView dateOfBirthLabel, TextView day, TextView dayLabel, TextView month, TextView monthLabel,
      LinearLayout selectedDateView, LinearLayout selectedDateViewLabels, TextView title,
      ToolbarBinding toolbar, TextView year, TextView yearLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonGoBack = buttonGoBack;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.day = day;
    this.dayLabel = dayLabel;
    this.month = month;
    this.monthLabel = monthLabel;
    this.selectedDateView = selectedDateView;
    this.selectedDateViewLabels = selectedDateViewLabels;
    this.title = title;
    this.toolbar = toolbar;
    // Must follow the assignment because it registers the stored toolbar binding. That makes this
    // binding its container, so a rebind requested by the toolbar is routed through this binding.
    setContainedBinding(this.toolbar);
    this.year = year;
    this.yearLabel = yearLabel;
  }

  public abstract void setViewModel(@Nullable SelectDateOfBirthFragmentViewModel viewModel);

  @Nullable
  public SelectDateOfBirthFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectDateOfBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default binding.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectDateOfBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectDateOfBirthBinding>inflateInternal(inflater, R.layout.fragment_select_date_of_birth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectDateOfBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} for default binding.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectDateOfBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view; the caller must attach it and
    // supply layout parameters.
    return ViewDataBinding.<FragmentSelectDateOfBirthBinding>inflateInternal(inflater, R.layout.fragment_select_date_of_birth, null, false, component);
  }

  public static FragmentSelectDateOfBirthBinding bind(@NonNull View view) {
    // Uses the default component, which is null when none has been set in DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} for default binding.
   */
  @Deprecated
  public static FragmentSelectDateOfBirthBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectDateOfBirthBinding)bind(component, view, R.layout.fragment_select_date_of_birth);
  }
}
