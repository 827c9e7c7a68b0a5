/*
 * Holds typed references to the views of the fragment_login layout and to its two layout
 * variables, username and a LoginViewModel, for a sign-in screen that offers phone or email with a
 * password. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_login. The data binding library then returns the concrete subclass
 * registered for that layout, and that subclass looks up the views and runs the rebinding. Callers
 * inflate or bind first and set the view model afterwards. The view fields are filled once in the
 * constructor and never reassigned.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.ralrivan.common.R;
import com.ralrivan.common.ui.authorization.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buildNumber;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final CountryCodePicker loginCountryCodePicker;

  @NonNull
  public final TextInputEditText loginPhoneInput;

  @NonNull
  public final LinearLayout loginPhoneInputContainer;

  @NonNull
  public final TextInputLayout loginPhoneInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ToggleButton phoneEmailToggleBtn;

  @NonNull
  public final AppCompatTextView resetPasswordTxt;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mUsername;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views arrive by position, so a subclass must pass them in exactly this order. Three
   * TextInputEditText and three TextInputLayout parameters share types, so a swap would still
   * compile but bind the wrong widget. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buildNumber, TextInputEditText emailEditText,
      TextInputLayout emailInputLayout, ImageView ivClose, AppCompatButton login,
      CountryCodePicker loginCountryCodePicker, TextInputEditText loginPhoneInput,
      LinearLayout loginPhoneInputContainer, TextInputLayout loginPhoneInputLayout,
      TextInputEditText passwordEditText, TextInputLayout passwordInputLayout,
      ToggleButton phoneEmailToggleBtn, AppCompatTextView resetPasswordTxt, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildNumber = buildNumber;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.ivClose = ivClose;
    this.login = login;
    this.loginCountryCodePicker = loginCountryCodePicker;
    this.loginPhoneInput = loginPhoneInput;
    this.loginPhoneInputContainer = loginPhoneInputContainer;
    this.loginPhoneInputLayout = loginPhoneInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneEmailToggleBtn = phoneEmailToggleBtn;
    this.resetPasswordTxt = resetPasswordTxt;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation decides whether a new username schedules a rebind. getUsername only returns
   * the last stored value, which is null until this is called.
   */
  public abstract void setUsername(@Nullable String username);

  @Nullable
  public String getUsername() {
    return mUsername;
  }

  /**
   * getViewModel returns whatever was last passed here, null included.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component set through DataBindingUtil.setDefaultComponent, so
    // binding adapters that need a component see the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params and the caller attaches the view later, as a fragment's onCreateView
    // expects.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on fragment_login's root element are not resolved against
    // any container until the view is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // For a view tree that was already inflated, which must be the root of a fragment_login
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.fragment_login being mapped to a subclass of this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
