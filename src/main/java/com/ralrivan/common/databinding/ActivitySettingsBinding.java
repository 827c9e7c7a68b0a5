/*
 * Typed binding for the activity_settings layout. It exposes the container that holds the
 * settings fragment and the nested toolbar binding, and holds the SettingsActivityViewModel
 * variable whose toolbar model the toolbar shows.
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
 * Abstract typed binding for activity_settings. The concrete subclass resolves the views and
 * implements setViewModel.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView settingsFragment;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Set only through the concrete setViewModel; getViewModel returns null before that.
   */
  @Bindable
  protected com.ralrivan.common.ui.settings.SettingsActivityViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView settingsFragment,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsFragment = settingsFragment;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's containing binding, so a rebind the toolbar requests is
    // scheduled through this binding.
    setContainedBinding(this.toolbar);
  }

  /**
   * The implementation stores the model, marks its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.ralrivan.common.ui.settings.SettingsActivityViewModel viewModel);

  @Nullable
  public com.ralrivan.common.ui.settings.SettingsActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding that the base bind returns for activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
