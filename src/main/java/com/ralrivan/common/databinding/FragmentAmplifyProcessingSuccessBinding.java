/*
 * Holds the GIF loader and processing-info text of the fragment_amplify_processing_success layout,
 * plus the success view model. The inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view of it. Both
 * give back a concrete subclass that assigns the two final view fields. Calls without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.share.AmplifyProcessingSuccessFragmentViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract so that the subclass provides setViewModel. In the subclass it only stores the
 * reference.
 */
public abstract class FragmentAmplifyProcessingSuccessBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gifLoader;

  @NonNull
  public final TextView tvProcessingInfo;

  @Bindable
  protected AmplifyProcessingSuccessFragmentViewModel mViewModel;

  /**
   * Takes the two views already found in the inflated tree. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentAmplifyProcessingSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView gifLoader, TextView tvProcessingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifLoader = gifLoader;
    this.tvProcessingInfo = tvProcessingInfo;
  }

  public abstract void setViewModel(
      @Nullable AmplifyProcessingSuccessFragmentViewModel viewModel);

  @Nullable
  public AmplifyProcessingSuccessFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAmplifyProcessingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root contributes layout params only and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAmplifyProcessingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_amplify_processing_success and returns the binding created for
    // it.
    return ViewDataBinding.<FragmentAmplifyProcessingSuccessBinding>inflateInternal(inflater, R.layout.fragment_amplify_processing_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmplifyProcessingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAmplifyProcessingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and without container layout
    // params.
    return ViewDataBinding.<FragmentAmplifyProcessingSuccessBinding>inflateInternal(inflater, R.layout.fragment_amplify_processing_success, null, false, component);
  }

  public static FragmentAmplifyProcessingSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentAmplifyProcessingSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from R.layout.fragment_amplify_processing_success for the
    // cast to this type to hold.
    return (FragmentAmplifyProcessingSuccessBinding)bind(component, view, R.layout.fragment_amplify_processing_success);
  }
}
