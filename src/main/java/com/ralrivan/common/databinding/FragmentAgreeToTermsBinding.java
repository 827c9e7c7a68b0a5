/*
 * Typed binding for the fragment_agree_to_terms layout: the list of agreements and the accept
 * button, with an AgreeToTermsViewModel variable. Every inflate and bind overload resolves to
 * fragment_agree_to_terms.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.setup.AgreeToTermsViewModel;

public abstract class FragmentAgreeToTermsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final RecyclerView termsRv;

  /**
   * Set by setViewModel in the Impl, which only stores it and requests no rebind. The accept
   * button's click callback reads this field each time it fires and does nothing while it is null,
   * so the view model may be set before or after the first binding pass.
   */
  @Bindable
  protected AgreeToTermsViewModel mViewModel;

  /**
   * acceptButton comes from binding slot 1, found by its binding tag, and termsRv from slot 2,
   * found by the terms_rv id. The Impl passes 0 local fields because nothing here is observed.
   */
  protected FragmentAgreeToTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton acceptButton, RecyclerView termsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.termsRv = termsRv;
  }

  public abstract void setViewModel(@Nullable AgreeToTermsViewModel viewModel);

  @Nullable
  public AgreeToTermsViewModel getViewModel() {
    // Returns the stored reference only and reads no view.
    return mViewModel;
  }

  @NonNull
  public static FragmentAgreeToTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgreeToTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload resolves here or to the two-argument form below, each with
    // R.layout.fragment_agree_to_terms and the default component when none is given.
    return ViewDataBinding.<FragmentAgreeToTermsBinding>inflateInternal(inflater, R.layout.fragment_agree_to_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgreeToTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgreeToTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated unattached, so the caller must add the returned view
    // itself.
    return ViewDataBinding.<FragmentAgreeToTermsBinding>inflateInternal(inflater, R.layout.fragment_agree_to_terms, null, false, component);
  }

  public static FragmentAgreeToTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreeToTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_agree_to_terms.
    return (FragmentAgreeToTermsBinding)bind(component, view, R.layout.fragment_agree_to_terms);
  }
}
