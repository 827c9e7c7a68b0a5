/*
 * Typed binding for the fragment_tabs layout: the home screen's page pager, the bottom tab strip
 * and the dimmer laid over the pages while the tab bar is locked to one tab. It holds no
 * variables.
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
 * Holds three views and no variables, so it needs no binding expressions.
 */
public abstract class FragmentTabsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dimmer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout homeTabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 homeViewPager;

  /**
   * The subclass passes the three views in this order: dimmer, tab strip, pager. Mixing up two of
   * the same type would go unnoticed by the compiler.
   */
  protected FragmentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dimmer,
      com.google.android.material.tabs.TabLayout homeTabLayout,
      androidx.viewpager2.widget.ViewPager2 homeViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimmer = dimmer;
    this.homeTabLayout = homeTabLayout;
    this.homeViewPager = homeViewPager;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.fragment_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.fragment_tabs, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_tabs layout.
   */
  public static FragmentTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for fragment_tabs is of this type.
    return (FragmentTabsBinding)bind(component, view, R.layout.fragment_tabs);
  }
}
