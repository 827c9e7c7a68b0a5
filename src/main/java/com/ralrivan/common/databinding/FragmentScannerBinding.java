/*
 * Base binding for the fragment_scanner layout, carrying one bindable string, the username, and
 * the static factories that inflate or wrap that layout. The setter is abstract and left to the
 * subclass. The getter reads the protected field directly, so whatever the subclass stores there
 * is what callers get back. The factories route through ViewDataBinding with either the default
 * component or an explicit one.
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

public abstract class FragmentScannerBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can write it; it stays null until a username is set.
   */
  @Bindable
  protected String mUsername;

  /**
   * No view fields are passed up, so this binding exposes only its root view.
   */
  protected FragmentScannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUsername(@Nullable String username);

  @Nullable
  public String getUsername() {
    return mUsername;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default binding.
   */
  @NonNull
  @Deprecated
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScannerBinding>inflateInternal(inflater, R.layout.fragment_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} for default binding.
   */
  @NonNull
  @Deprecated
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout
    // parameters applied.
    return ViewDataBinding.<FragmentScannerBinding>inflateInternal(inflater, R.layout.fragment_scanner, null, false, component);
  }

  public static FragmentScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} for default binding.
   */
  @Deprecated
  public static FragmentScannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScannerBinding)bind(component, view, R.layout.fragment_scanner);
  }
}
