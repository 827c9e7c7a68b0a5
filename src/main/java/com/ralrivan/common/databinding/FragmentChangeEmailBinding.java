/*
 * Declares the view fields and factory methods for the change-email layout and leaves setViewModel
 * to a subclass that binds the fields to a ChangeEmailViewModel. The inflate overloads without a
 * component pass DataBindingUtil's default component to their deprecated counterparts. Those
 * counterparts inflate R.layout.fragment_change_email through ViewDataBinding, while bind wraps an
 * already-inflated view of that layout. The constructor only stores the views it is given, so the
 * subclass's argument order decides which view lands in which field.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrivan.common.R;
import com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel;

public abstract class FragmentChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton changeEmail;

  @NonNull
  public final TextInputEditText confirmNewEmailEditText;

  @NonNull
  public final TextInputLayout confirmNewEmailLayout;

  @NonNull
  public final TextInputEditText newEmailEditText;

  @NonNull
  public final TextInputLayout newEmailInputLayout;

  @NonNull
  public final TextInputEditText newPasswordConfirmationEditText;

  @NonNull
  public final TextInputLayout newPasswordConfirmationInputLayout;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  /**
   * Held here so getViewModel can return it. It stays null until a setViewModel implementation
   * stores a value.
   */
  @Bindable
  protected ChangeEmailViewModel mViewModel;

  protected FragmentChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton changeEmail, TextInputEditText confirmNewEmailEditText,
      TextInputLayout confirmNewEmailLayout, TextInputEditText newEmailEditText,
      TextInputLayout newEmailInputLayout, TextInputEditText newPasswordConfirmationEditText,
      TextInputLayout newPasswordConfirmationInputLayout, TextInputEditText newPasswordEditText,
      TextInputLayout newPasswordInputLayout) {
    // The superclass sizes its observer slots from the local field count. The implementation
    // passes 0, so nothing in the view model is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeEmail = changeEmail;
    this.confirmNewEmailEditText = confirmNewEmailEditText;
    this.confirmNewEmailLayout = confirmNewEmailLayout;
    this.newEmailEditText = newEmailEditText;
    this.newEmailInputLayout = newEmailInputLayout;
    this.newPasswordConfirmationEditText = newPasswordConfirmationEditText;
    this.newPasswordConfirmationInputLayout = newPasswordConfirmationInputLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordInputLayout = newPasswordInputLayout;
  }

  public abstract void setViewModel(@Nullable ChangeEmailViewModel viewModel);

  @Nullable
  public ChangeEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so both entry points
    // inflate the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the returned root view to a container.
    return ViewDataBinding.<FragmentChangeEmailBinding>inflateInternal(inflater, R.layout.fragment_change_email, null, false, component);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeEmailBinding>inflateInternal(inflater, R.layout.fragment_change_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeEmailBinding)bind(component, view, R.layout.fragment_change_email);
  }
}
