/*
 * Typed binding for the fragment_shop layout: the shop row that the fragment answers with its
 * confirmation dialog. It holds no variables.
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

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llShop;

  /**
   * The subclass passes the LinearLayout from slot 1 of its bindings array, with a local field
   * count of 0.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShop = llShop;
  }

  /**
   * Inflates fragment_shop with DataBindingUtil's default component; with attachToRoot false,
   * adding the view is left to the caller.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component, which the overloads without one call.
   */
  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_shop; the cast assumes that layout.
   */
  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
