/*
 * Typed binding for the fragment_sign_up layout: name, last name, email or phone and password
 * inputs with their input layouts, the email/phone toggle, the country code picker, the terms and
 * age check boxes, the sign-up button, the log-in link and the build number, with a SignUpViewModel
 * variable. Every inflate and bind overload resolves to fragment_sign_up.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.ralrivan.common.R;
import com.ralrivan.common.ui.authorization.SignUpViewModel;

/**
 * Abstract handle for the sign-up screen; the generated subclass implements setViewModel and the
 * binding pass, and code gets instances through inflate or bind.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox acceptTermsCheckBox;

  @NonNull
  public final AppCompatTextView acceptTermsTextView;

  @NonNull
  public final AppCompatCheckBox ageCheckBox;

  @NonNull
  public final AppCompatTextView buildNumber;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * Each TextInputEditText here has its own TextInputLayout field; text is read from the edit
   * text, while hints and errors belong on the layout object.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final AppCompatTextView loginTxt;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ToggleButton phoneEmailToggleBtn;

  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * Typed as a LinearLayout, a container rather than an input; the phone input and its layout are
   * separate fields.
   */
  @NonNull
  public final LinearLayout phoneInputContainer;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final AppCompatButton signUpBtn;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * Twenty views follow _localFieldCount in alphabetical order of field name, not layout order,
   * and are passed by position. Five are TextInputEditText, five TextInputLayout, three
   * AppCompatTextView and two AppCompatCheckBox, so a swapped pair of same-typed arguments
   * compiles but wires the wrong view.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox acceptTermsCheckBox, AppCompatTextView acceptTermsTextView,
      AppCompatCheckBox ageCheckBox, AppCompatTextView buildNumber,
      CountryCodePicker countryCodePicker, TextInputEditText emailInput,
      TextInputLayout emailInputLayout, ImageView ivClose, TextInputEditText lastNameInput,
      TextInputLayout lastNameInputLayout, AppCompatTextView loginTxt, TextInputEditText nameInput,
      TextInputLayout nameInputLayout, TextInputEditText passwordInput,
      TextInputLayout passwordInputLayout, ToggleButton phoneEmailToggleBtn,
      TextInputEditText phoneInput, LinearLayout phoneInputContainer,
      TextInputLayout phoneInputLayout, AppCompatButton signUpBtn) {
    // _localFieldCount tells the superclass how many observed fields need listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTermsCheckBox = acceptTermsCheckBox;
    this.acceptTermsTextView = acceptTermsTextView;
    this.ageCheckBox = ageCheckBox;
    this.buildNumber = buildNumber;
    this.countryCodePicker = countryCodePicker;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.ivClose = ivClose;
    this.lastNameInput = lastNameInput;
    this.lastNameInputLayout = lastNameInputLayout;
    this.loginTxt = loginTxt;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneEmailToggleBtn = phoneEmailToggleBtn;
    this.phoneInput = phoneInput;
    this.phoneInputContainer = phoneInputContainer;
    this.phoneInputLayout = phoneInputLayout;
    this.signUpBtn = signUpBtn;
  }

  /**
   * Implemented by the subclass, which decides whether setting the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_sign_up with DataBindingUtil's default component; root supplies layout
   * params, and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component; the overloads without one call it with
   * the default.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sign_up instead of inflating new views; the cast
   * assumes that layout.
   */
  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
