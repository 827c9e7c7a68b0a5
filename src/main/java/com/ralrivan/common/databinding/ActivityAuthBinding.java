/*
 * Typed binding for the activity_auth layout. It exposes the scan-kit button, frame container and
 * image view, and holds a username string variable. Every inflate overload ends in inflateInternal
 * with the activity_auth layout id. The overloads without a component pass DataBindingUtil's
 * default one, and the deprecated overloads take an explicit component. bind attaches to a view
 * already inflated from this layout, and setUsername is left to the concrete subclass.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;

public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout authBuyScanKitButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  protected String mUsername;

  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout authBuyScanKitButton, FrameLayout frameLayout, AppCompatImageView imageView) {
    // _localFieldCount sizes the set of observed fields the subclass watches; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.authBuyScanKitButton = authBuyScanKitButton;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
  }

  public abstract void setUsername(@Nullable String username);

  @Nullable
  public String getUsername() {
    return mUsername;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as part of inflation.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root into a view
    // hierarchy.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the binder builds for this view.
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
