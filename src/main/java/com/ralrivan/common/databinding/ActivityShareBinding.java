/*
 * Typed handle for activity_share: the included toolbar and the container of the share screens.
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
import com.ralrivan.common.databinding.ToolbarBinding;
import com.ralrivan.common.ui.share.ShareActivityViewModel;

/**
 * Base type for the activity_share binding. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which builds the concrete binding and returns it as this type. The public
 * view fields are filled once in the constructor. The view model is held in mViewModel and read
 * through getViewModel; storing it and starting a rebind are left to the subclass's setViewModel.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  /**
   * Set from the mapped views when the binding is built and never reassigned; the share screens
   * are shown inside it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Binding of the included toolbar layout, so the toolbar's own views and variables are reached
   * through it rather than through the root view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Written only by the subclass's setViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected ShareActivityViewModel mViewModel;

  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ShareActivityViewModel viewModel);

  @Nullable
  public ShareActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The view is attached to root only when attachToRoot is true; root may be null, and then no
   * parent supplies layout parameters.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, since the overload below passes null and false.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  /**
   * The view must have been inflated from activity_share, because the overload below casts the
   * binding found for that layout.
   */
  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
