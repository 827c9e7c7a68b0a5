/*
 * Typed handle for activity_tutorial: the container of the tutorial screens.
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
import com.ralrivan.common.ui.tutorials.TutorialActivityViewModel;

/**
 * Base type for the activity_tutorial binding. The static inflate and bind methods give the layout
 * id to ViewDataBinding, which returns the concrete binding as this type. The container field is
 * filled once in the constructor. The view model is kept in mViewModel and read back through
 * getViewModel, while the subclass decides what setting it does.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {
  /**
   * Filled from the mapped views when the binding is built and never reassigned.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected TutorialActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the concrete binding watches; it is passed
   * straight to ViewDataBinding.
   */
  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  /**
   * Must be implemented by the concrete binding, which also receives this variable through
   * setVariable.
   */
  public abstract void setViewModel(@Nullable TutorialActivityViewModel viewModel);

  @Nullable
  public TutorialActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The view is attached only when attachToRoot is true; a null root gives no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, as the overload below passes null and false.
   */
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  /**
   * The view must have been inflated from activity_tutorial for the cast in the overload below to
   * hold.
   */
  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}
