/*
 * Typed binding for the fragment_reset_password layout: the verification code and new password
 * fields with their input layouts, the reset button, the close icon, the back-to-login link and the
 * lock image, with a ResetPasswordViewModel variable. Every inflate and bind overload resolves to
 * fragment_reset_password.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrivan.common.R;
import com.ralrivan.common.ui.authorization.ResetPasswordViewModel;

/**
 * Declares setViewModel abstract, so a subclass supplies how a new model is stored and applied to
 * the views.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  /**
   * All eight view fields are public and final: set once in the constructor, then read directly by
   * whatever holds this binding.
   */
  @NonNull
  public final AppCompatTextView backToLoginTxt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView lockImage;

  /**
   * Typed as TextInputEditText, so callers reach the entered text without a cast.
   */
  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final AppCompatButton resetPasswordButton;

  @NonNull
  public final TextInputEditText verificationCodeEditText;

  /**
   * Typed as TextInputLayout, as is newPasswordInputLayout, so the material text field API is
   * available without a cast.
   */
  @NonNull
  public final TextInputLayout verificationCodePasswordInputLayout;

  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names; a subclass that swaps two views
   * of the same type, such as the two edit texts or the two images, still compiles but binds the
   * wrong view.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView backToLoginTxt, ImageView ivClose, ImageView lockImage,
      TextInputEditText newPasswordEditText, TextInputLayout newPasswordInputLayout,
      AppCompatButton resetPasswordButton, TextInputEditText verificationCodeEditText,
      TextInputLayout verificationCodePasswordInputLayout) {
    // _localFieldCount sizes the base class's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLoginTxt = backToLoginTxt;
    this.ivClose = ivClose;
    this.lockImage = lockImage;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.resetPasswordButton = resetPasswordButton;
    this.verificationCodeEditText = verificationCodeEditText;
    this.verificationCodePasswordInputLayout = verificationCodePasswordInputLayout;
  }

  /**
   * Abstract, so the subclass decides how storing a new model marks the binding for a rebind.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    // Null until a model is set, or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_reset_password under root; with attachToRoot false the caller adds the
    // returned view, and root only supplies layout parameters.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the layout root are not applied until the view
    // is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    // Builds a binding over a view already inflated from fragment_reset_password, so the eight
    // fields point at that view's children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_reset_password layout.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
