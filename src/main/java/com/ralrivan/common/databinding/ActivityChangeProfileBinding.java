/*
 * Typed binding for the activity_change_profile layout, exposing its frame container and holding
 * the ChangeProfileActivityViewModel variable. All inflate overloads end in inflateInternal with
 * this layout id. The ones without a component pass DataBindingUtil's default, and the deprecated
 * ones take an explicit component. bind wraps a view already inflated from the layout, and the
 * concrete subclass supplies setViewModel.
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
import com.ralrivan.common.ui.changeProfile.ChangeProfileActivityViewModel;

public abstract class ActivityChangeProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  protected ChangeProfileActivityViewModel mViewModel;

  protected ActivityChangeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // frameLayout comes from the id-mapped slot the subclass resolves, not from a new view.
    this.frameLayout = frameLayout;
  }

  public abstract void setViewModel(@Nullable ChangeProfileActivityViewModel viewModel);

  @Nullable
  public ChangeProfileActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as part of inflation.
    return ViewDataBinding.<ActivityChangeProfileBinding>inflateInternal(inflater, R.layout.activity_change_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityChangeProfileBinding>inflateInternal(inflater, R.layout.activity_change_profile, null, false, component);
  }

  public static ActivityChangeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build, so the view must come from
    // activity_change_profile.
    return (ActivityChangeProfileBinding)bind(component, view, R.layout.activity_change_profile);
  }
}
