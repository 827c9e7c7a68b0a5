/*
 * Holds the eight views of the fragment_amplify_upload layout (cancel and upload-later controls, a
 * GIF loader, a progress text, three ripple images and an info text) and the upload view model.
 * The inflate overloads create that layout through ViewDataBinding.inflateInternal, and bind wraps
 * a view already inflated from it. Each path yields a concrete subclass that fills the final view
 * fields exactly once. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.share.AmplifyUploadFragmentViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract so that setViewModel is supplied by a concrete binding. The view fields keep the same
 * views for the binding's lifetime.
 */
public abstract class FragmentAmplifyUploadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final GifImageView gifLoader;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final AppCompatImageView rippleOne;

  @NonNull
  public final AppCompatImageView rippleThree;

  @NonNull
  public final AppCompatImageView rippleTwo;

  @NonNull
  public final TextView tvProcessingInfo;

  /**
   * Declared as a TextView even though it serves as the upload-later control, so only TextView
   * methods are available through it.
   */
  @NonNull
  public final TextView uploadLaterButton;

  @Bindable
  protected AmplifyUploadFragmentViewModel mViewModel;

  /**
   * The views are passed in already resolved. _localFieldCount is forwarded to ViewDataBinding as
   * the number of observed fields.
   */
  protected FragmentAmplifyUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonCancel, GifImageView gifLoader, TextView progressTextView,
      AppCompatImageView rippleOne, AppCompatImageView rippleThree, AppCompatImageView rippleTwo,
      TextView tvProcessingInfo, TextView uploadLaterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.gifLoader = gifLoader;
    this.progressTextView = progressTextView;
    this.rippleOne = rippleOne;
    this.rippleThree = rippleThree;
    this.rippleTwo = rippleTwo;
    this.tvProcessingInfo = tvProcessingInfo;
    this.uploadLaterButton = uploadLaterButton;
  }

  public abstract void setViewModel(@Nullable AmplifyUploadFragmentViewModel viewModel);

  @Nullable
  public AmplifyUploadFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAmplifyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the caller must add the returned
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAmplifyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_amplify_upload and returns the binding produced for it, cast to
    // this type.
    return ViewDataBinding.<FragmentAmplifyUploadBinding>inflateInternal(inflater, R.layout.fragment_amplify_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmplifyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAmplifyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement of the root view to the caller.
    return ViewDataBinding.<FragmentAmplifyUploadBinding>inflateInternal(inflater, R.layout.fragment_amplify_upload, null, false, component);
  }

  public static FragmentAmplifyUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentAmplifyUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from R.layout.fragment_amplify_upload gives a binding of this type.
    return (FragmentAmplifyUploadBinding)bind(component, view, R.layout.fragment_amplify_upload);
  }
}
