/*
 * Typed binding for the activity_add_goals layout. It exposes the frame container and the nested
 * toolbar binding, and holds the AddGoalsActivityViewModel variable. All inflate overloads end in
 * inflateInternal with that layout id, and the ones without a component pass DataBindingUtil's
 * default. bind wraps a view that is already inflated. The concrete subclass supplies
 * setViewModel.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.addGoals.AddGoalsActivityViewModel;

public abstract class ActivityAddGoalsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected AddGoalsActivityViewModel mViewModel;

  protected ActivityAddGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding, so it is handled as part of this binding
    // rather than on its own.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(@Nullable AddGoalsActivityViewModel viewModel);

  @Nullable
  public AddGoalsActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as part of inflation.
    return ViewDataBinding.<ActivityAddGoalsBinding>inflateInternal(inflater, R.layout.activity_add_goals, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<ActivityAddGoalsBinding>inflateInternal(inflater, R.layout.activity_add_goals, null, false, component);
  }

  public static ActivityAddGoalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGoalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for this view, so the view must come
    // from activity_add_goals.
    return (ActivityAddGoalsBinding)bind(component, view, R.layout.activity_add_goals);
  }
}
