/*
 * Typed binding for the confirmation_fragment layout, where the user types the code sent to a
 * new account. It exposes the close icon, the phone number text, the code field and the confirm
 * button, and holds a ConfirmationViewModel variable. Every inflate and bind overload resolves to
 * confirmation_fragment.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.authorization.ConfirmationViewModel;

/**
 * Base type for the confirmation_fragment binding. The static inflate and bind methods give the
 * layout id to ViewDataBinding, which builds the concrete binding and returns it as this type. The
 * four view fields are filled once in the constructor from the mapped views. The view model is
 * held in mViewModel and read through getViewModel, while the concrete binding decides what
 * setting it triggers.
 */
public abstract class ConfirmationFragmentBinding extends ViewDataBinding {
  /**
   * Set once from the mapped views and never reassigned; its click handling is left to the code
   * that holds the binding.
   */
  @NonNull
  public final AppCompatButton confirmCodeButton;

  /**
   * Field where the code is typed, exposed so the holder can read its text.
   */
  @NonNull
  public final AppCompatEditText confirmationCodeEt;

  /**
   * The only view bound to an expression, a click listener attached by the concrete binding.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Shows the phone number; it is found by id and filled by the holder.
   */
  @NonNull
  public final TextView phoneNumberTv;

  /**
   * Written only through the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected ConfirmationViewModel mViewModel;

  /**
   * The four views arrive in the order the concrete binding passes them and are stored unchanged.
   */
  protected ConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmCodeButton, AppCompatEditText confirmationCodeEt, ImageView ivClose,
      TextView phoneNumberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmCodeButton = confirmCodeButton;
    this.confirmationCodeEt = confirmationCodeEt;
    this.ivClose = ivClose;
    this.phoneNumberTv = phoneNumberTv;
  }

  public abstract void setViewModel(@Nullable ConfirmationViewModel viewModel);

  @Nullable
  public ConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The view is attached to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmationFragmentBinding>inflateInternal(inflater, R.layout.confirmation_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, as the overload below shows.
   */
  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmationFragmentBinding>inflateInternal(inflater, R.layout.confirmation_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from confirmation_fragment, because the overload below casts
   * the binding found for that layout.
   */
  public static ConfirmationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfirmationFragmentBinding)bind(component, view, R.layout.confirmation_fragment);
  }
}
