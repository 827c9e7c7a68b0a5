/*
 * Typed binding for the fragment_profile_confirmation layout, where the user confirms that the
 * account belongs to one person. It exposes the confirm and go-back buttons and holds a
 * ProfileConfirmationViewModel variable. Every inflate and bind overload resolves to
 * fragment_profile_confirmation.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.setup.ProfileConfirmationViewModel;

/**
 * setViewModel is left to FragmentProfileConfirmationBindingImpl, which marks the binding dirty so
 * the new model's state reaches the buttons.
 */
public abstract class FragmentProfileConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonGoBack;

  @NonNull
  public final AppCompatButton confirmButton;

  @Bindable
  protected ProfileConfirmationViewModel mViewModel;

  /**
   * Receives the two buttons already cast by the subclass, go-back first and confirm second,
   * matching the field order.
   */
  protected FragmentProfileConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonGoBack, AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoBack = buttonGoBack;
    this.confirmButton = confirmButton;
  }

  /**
   * Abstract, so the subclass can flag the binding dirty and request a rebind when it stores the
   * model.
   */
  public abstract void setViewModel(@Nullable ProfileConfirmationViewModel viewModel);

  @Nullable
  public ProfileConfirmationViewModel getViewModel() {
    // Null until setViewModel is called, or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return ViewDataBinding.<FragmentProfileConfirmationBinding>inflateInternal(inflater, R.layout.fragment_profile_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout_ attributes wait until the view is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileConfirmationBinding>inflateInternal(inflater, R.layout.fragment_profile_confirmation, null, false, component);
  }

  public static FragmentProfileConfirmationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_profile_confirmation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a fragment_profile_confirmation layout.
    return (FragmentProfileConfirmationBinding)bind(component, view, R.layout.fragment_profile_confirmation);
  }
}
