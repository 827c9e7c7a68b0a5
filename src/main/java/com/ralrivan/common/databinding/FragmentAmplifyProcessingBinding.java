/*
 * Holds direct references to the eight views of the fragment_amplify_processing layout (a GIF
 * loader, a progress text, four ripple images and two info texts) and the processing view model
 * bound to it. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Both paths return a concrete subclass, which fills the final view fields in its
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.share.AmplifyProcessingFragmentViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract so that the subclass supplies setViewModel. The view fields are final and assigned
 * once, so they point at the same views for the life of the binding.
 */
public abstract class FragmentAmplifyProcessingBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gifLoader;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final AppCompatImageView rippleOne;

  @NonNull
  public final AppCompatImageView ripplePulse;

  @NonNull
  public final AppCompatImageView rippleThree;

  @NonNull
  public final AppCompatImageView rippleTwo;

  @NonNull
  public final TextView tvProcessingInfo;

  @NonNull
  public final TextView tvProcessingMessage;

  @Bindable
  protected AmplifyProcessingFragmentViewModel mViewModel;

  /**
   * Receives views that were already found in the inflated tree. _localFieldCount is passed
   * through to ViewDataBinding as the number of observed fields.
   */
  protected FragmentAmplifyProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gifLoader, TextView progressTextView, AppCompatImageView rippleOne,
      AppCompatImageView ripplePulse, AppCompatImageView rippleThree, AppCompatImageView rippleTwo,
      TextView tvProcessingInfo, TextView tvProcessingMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifLoader = gifLoader;
    this.progressTextView = progressTextView;
    this.rippleOne = rippleOne;
    this.ripplePulse = ripplePulse;
    this.rippleThree = rippleThree;
    this.rippleTwo = rippleTwo;
    this.tvProcessingInfo = tvProcessingInfo;
    this.tvProcessingMessage = tvProcessingMessage;
  }

  public abstract void setViewModel(@Nullable AmplifyProcessingFragmentViewModel viewModel);

  @Nullable
  public AmplifyProcessingFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAmplifyProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAmplifyProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_amplify_processing and returns the binding made for it, cast to
    // this type.
    return ViewDataBinding.<FragmentAmplifyProcessingBinding>inflateInternal(inflater, R.layout.fragment_amplify_processing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmplifyProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAmplifyProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentAmplifyProcessingBinding>inflateInternal(inflater, R.layout.fragment_amplify_processing, null, false, component);
  }

  public static FragmentAmplifyProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentAmplifyProcessingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.fragment_amplify_processing for the result to be this
    // binding type.
    return (FragmentAmplifyProcessingBinding)bind(component, view, R.layout.fragment_amplify_processing);
  }
}
