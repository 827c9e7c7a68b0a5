/*
 * Typed binding for the fragment_change_password layout: the current, new and repeated password
 * fields with their input layouts, which show validation errors, and the nested toolbar binding.
 * It holds the ChangePasswordViewModel variable that the three fields are bound to both ways.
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

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  /**
   * Each password edit text is bound both ways in the Impl. It shows a view model string, and its
   * text watcher hands every edit back to the matching setter: currPassword here, with newPassword
   * and newPwdAgain below.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText currentPasswordEditText;

  /**
   * The input layouts carry no expressions, so the Impl finds them by id in slots 5 to 7 and never
   * writes to them.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout currentPasswordInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText newPasswordConfirmationEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout newPasswordConfirmationInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText newPasswordEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout newPasswordInputLayout;

  /**
   * The nested binding from the included toolbar layout, in slot 4. The Impl gives it the view
   * model's toolbar model whenever the view model or a full invalidation marks the binding dirty.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * setViewModel raises dirty bit 0x2 and schedules a rebind that copies all three strings and the
   * toolbar model into the views. Assigning the field alone refreshes nothing.
   */
  @Bindable
  protected com.ralrivan.common.ui.changeProfile.ChangePasswordViewModel mViewModel;

  /**
   * Parameters follow alphabetical name order, not layout order. For example, the confirmation
   * edit text is slot 3 with its layout in slot 7, while the new password edit text is slot 2 with
   * its layout in slot 6. The Impl passes a local field count of 1, field 0 being the toolbar.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText currentPasswordEditText,
      com.google.android.material.textfield.TextInputLayout currentPasswordInputLayout,
      com.google.android.material.textfield.TextInputEditText newPasswordConfirmationEditText,
      com.google.android.material.textfield.TextInputLayout newPasswordConfirmationInputLayout,
      com.google.android.material.textfield.TextInputEditText newPasswordEditText,
      com.google.android.material.textfield.TextInputLayout newPasswordInputLayout,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordInputLayout = currentPasswordInputLayout;
    this.newPasswordConfirmationEditText = newPasswordConfirmationEditText;
    this.newPasswordConfirmationInputLayout = newPasswordConfirmationInputLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.toolbar = toolbar;
    // Marks toolbar as contained in this binding. The Impl forwards invalidateAll,
    // hasPendingBindings and setLifecycleOwner to it and runs its bindings last through
    // executeBindingsOn.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(@Nullable com.ralrivan.common.ui.changeProfile.ChangePasswordViewModel viewModel);

  @Nullable
  public com.ralrivan.common.ui.changeProfile.ChangePasswordViewModel getViewModel() {
    // Returns the stored reference; typed text reaches the view model only through the setters the
    // watchers call.
    return mViewModel;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with R.layout.fragment_change_password, using
    // the default component when none is given.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated unattached, so the caller must add it itself.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_change_password.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
