/*
 * Typed binding for the activity_home layout. It exposes the frame that holds the tabs fragment
 * and the nested toolbar binding, and holds the HomeActivityViewModel variable whose toolbar
 * model the toolbar shows.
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
 * Abstract base for the activity_home binding. ActivityHomeBindingImpl fills in setViewModel and
 * the pass that pushes the toolbar model into the nested binding.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected com.ralrivan.common.ui.home.HomeActivityViewModel mViewModel;

  /**
   * The subclass passes 2 as _localFieldCount: one field for the toolbar binding and one for the
   * view model's toolbar LiveData.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    // Links the nested toolbar binding to this one as its container, so it is handled as part of
    // this binding rather than as a standalone binding.
    setContainedBinding(this.toolbar);
  }

  /**
   * Abstract so that the subclass can store the model, mark it dirty and request a rebind in one
   * step.
   */
  public abstract void setViewModel(@Nullable com.ralrivan.common.ui.home.HomeActivityViewModel viewModel);

  @Nullable
  public com.ralrivan.common.ui.home.HomeActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default DataBindingComponent. With attachToRoot true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching. The caller adds the root view to the
   * hierarchy itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_home, using the default component.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
