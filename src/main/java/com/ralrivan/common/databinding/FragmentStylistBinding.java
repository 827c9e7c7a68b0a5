/*
 * Typed binding for the fragment_stylist layout of the Connect tab: the learn-more button that
 * opens the connect page. It holds no variables.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrivan.common.R;

/**
 * Declares only the learn-more button field; FragmentStylistBindingImpl supplies the constructor
 * arguments and the binding logic.
 */
public abstract class FragmentStylistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button learnMoreButton;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields; the subclass
   * passes 0.
   */
  protected FragmentStylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button learnMoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnMoreButton = learnMoreButton;
  }

  @NonNull
  public static FragmentStylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStylistBinding>inflateInternal(inflater, R.layout.fragment_stylist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStylistBinding>inflateInternal(inflater, R.layout.fragment_stylist, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_stylist layout, because the lookup is tied
   * to that layout id.
   */
  public static FragmentStylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for that layout is of this type.
    return (FragmentStylistBinding)bind(component, view, R.layout.fragment_stylist);
  }
}
