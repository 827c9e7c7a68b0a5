/*
 * Typed binding for the fragment_goals layout: the overall progress bar and its percentage, the
 * grid of installed goals, the empty-state text and the centred add-goal block whose button calls
 * the GoalsFragmentViewModel variable.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrivan.common.R;

/**
 * Abstract base whose view fields are final and assigned once in the constructor;
 * FragmentGoalsBindingImpl supplies setViewModel and the binding pass, and the static factories
 * fix the layout to fragment_goals so callers never pass a layout id.
 */
public abstract class FragmentGoalsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton addNewGoalButton;

  @NonNull
  public final android.widget.LinearLayout addNewGoalLayoutCenter;

  @NonNull
  public final android.widget.TextView emptyTextView;

  @NonNull
  public final android.widget.GridView measurementsGridView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView progressText;

  /**
   * Holds the model that setViewModel stores; it stays null until one is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected com.ralrivan.common.ui.home.goals.GoalsFragmentViewModel mViewModel;

  /**
   * Receives views already located in the inflated tree; FragmentGoalsBindingImpl casts its slot
   * array entries to these parameter types, so a layout change that alters a view's class must be
   * matched here.
   */
  protected FragmentGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton addNewGoalButton,
      android.widget.LinearLayout addNewGoalLayoutCenter,
      android.widget.TextView emptyTextView,
      android.widget.GridView measurementsGridView,
      android.widget.ProgressBar progressBar,
      android.widget.TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewGoalButton = addNewGoalButton;
    this.addNewGoalLayoutCenter = addNewGoalLayoutCenter;
    this.emptyTextView = emptyTextView;
    this.measurementsGridView = measurementsGridView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  /**
   * The implementation stores the model, marks it dirty, reports BR.viewModel and requests a
   * rebind; a null model is accepted, and clicks on the add-goal button then do nothing.
   */
  public abstract void setViewModel(@Nullable com.ralrivan.common.ui.home.goals.GoalsFragmentViewModel viewModel);

  @Nullable
  public com.ralrivan.common.ui.home.goals.GoalsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and delegates to the four-argument form, which inflates
   * fragment_goals under root and attaches it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoalsBinding>inflateInternal(inflater, R.layout.fragment_goals, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoalsBinding>inflateInternal(inflater, R.layout.fragment_goals, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_goals instead of inflating a new one.
   */
  public static FragmentGoalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoalsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoalsBinding)bind(component, view, R.layout.fragment_goals);
  }
}
