/*
 * Declares the change-name layout's view fields and factories, including a nested ToolbarBinding
 * for the included toolbar. setViewModel is left to a subclass that binds an UpdateNameViewModel.
 * The inflate and bind overloads mirror each other: those without a component pass
 * DataBindingUtil's default component to the deprecated ones, which inflate or bind
 * R.layout.fragment_change_name.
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
import com.ralrivan.common.ui.changeProfile.UpdateNameViewModel;

public abstract class FragmentChangeNameBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatButton updateName;

  /**
   * Stays null until a setViewModel implementation stores a value, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected UpdateNameViewModel mViewModel;

  protected FragmentChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstNameEditText, TextInputLayout firstNameInputLayout,
      TextInputEditText lastNameEditText, TextInputLayout lastNameInputLayout, ToolbarBinding toolbar,
      AppCompatButton updateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.toolbar = toolbar;
    // Makes this binding the toolbar binding's container, so a rebind the toolbar requests is
    // routed through this binding. The call must follow the field assignment because it passes
    // this.toolbar, which is null before that line.
    setContainedBinding(this.toolbar);;
    this.updateName = updateName;
  }

  public abstract void setViewModel(@Nullable UpdateNameViewModel viewModel);

  @Nullable
  public UpdateNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root gets no layout params
    // from a container until the caller adds it.
    return ViewDataBinding.<FragmentChangeNameBinding>inflateInternal(inflater, R.layout.fragment_change_name, null, false, component);
  }

  @NonNull
  public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeNameBinding>inflateInternal(inflater, R.layout.fragment_change_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeNameBinding)bind(component, view, R.layout.fragment_change_name);
  }
}
