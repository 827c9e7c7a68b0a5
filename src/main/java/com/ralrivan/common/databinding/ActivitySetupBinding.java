/*
 * Typed binding for the activity_setup layout: the segmented setup progress bar above the
 * fragment container, and a SetupActivityViewModel variable whose step-count, completed-step and
 * visibility LiveData drive the bar. Every inflate and bind overload resolves to activity_setup.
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
import com.ralrivan.common.ui.setup.SetupActivityViewModel;
import com.ralrivan.common.ui.widgets.SegmentedProgressBar;

/**
 * Abstract typed binding for activity_setup. Its two views are fixed by the constructor, and every
 * inflate and bind path below uses the same layout id.
 */
public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SegmentedProgressBar setupProgressBar;

  /**
   * Written only by the concrete setViewModel, which also flags all three progress values for
   * rereading; it is null until then.
   */
  @Bindable
  protected SetupActivityViewModel mViewModel;

  /**
   * The views arrive already resolved and are kept as final fields; _localFieldCount sets how many
   * observed LiveData slots the base class tracks.
   */
  protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, SegmentedProgressBar setupProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.setupProgressBar = setupProgressBar;
  }

  /**
   * The implementation sets the view model dirty bit, which falls inside every mask in its
   * executeBindings, so the step count, completed steps and visibility are all reread.
   */
  public abstract void setViewModel(@Nullable SetupActivityViewModel viewModel);

  @Nullable
  public SetupActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, null, false, component);
  }

  public static ActivitySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding that the base bind returns for activity_setup.
    return (ActivitySetupBinding)bind(component, view, R.layout.activity_setup);
  }
}
