/*
 * Gives typed access to a layout whose root is a single FrameLayout. The static inflate and bind
 * methods produce instances from fragment_select_weigh_height, and the overloads without a
 * component forward to those that take the default one. No model variable is declared, so nothing
 * is applied to the view automatically.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;

public abstract class FragmentSelectWeighHeightBinding extends ViewDataBinding {

  /**
   * Root of the layout; the concrete class takes it from slot 0 of the bindings array.
   */
  public final FrameLayout frameLayout;

  protected FragmentSelectWeighHeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static FragmentSelectWeighHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWeighHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectWeighHeightBinding>inflateInternal(inflater, R.layout.fragment_select_weigh_height, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectWeighHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWeighHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached from any parent; the caller must place the returned root.
    return ViewDataBinding.<FragmentSelectWeighHeightBinding>inflateInternal(inflater, R.layout.fragment_select_weigh_height, null, false, component);
  }

  public static FragmentSelectWeighHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectWeighHeightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_select_weigh_height for the runtime to return this
    // binding type.
    return (FragmentSelectWeighHeightBinding)bind(component, view, R.layout.fragment_select_weigh_height);
  }
}
