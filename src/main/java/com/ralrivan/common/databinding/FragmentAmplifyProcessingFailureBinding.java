/*
 * Holds direct references to the seven views of the fragment_amplify_processing_failure layout
 * (contact, cancel and rescan controls, an error image and three error texts) and the failure view
 * model. The inflate overloads create that layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view already inflated from it. Either way the caller gets a concrete
 * subclass that sets the final fields once. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel;

/**
 * Abstract because setViewModel is left to the subclass. In the subclass, setViewModel also
 * triggers a rebind.
 */
public abstract class FragmentAmplifyProcessingFailureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final ImageView ivError;

  /**
   * Typed as a TextView even though it acts as the rescan control, so only TextView methods are
   * reachable through this field.
   */
  @NonNull
  public final TextView reScanButton;

  @NonNull
  public final TextView tvErrorAdditionalInfo;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  @Bindable
  protected AmplifyProcessingFailureFragmentViewModel mViewModel;

  /**
   * Views arrive already resolved from the inflated tree. _localFieldCount goes to ViewDataBinding
   * as the count of observed fields.
   */
  protected FragmentAmplifyProcessingFailureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContactUs, AppCompatButton buttonCancel, ImageView ivError,
      TextView reScanButton, TextView tvErrorAdditionalInfo, TextView tvErrorMessage,
      TextView tvErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactUs = btnContactUs;
    this.buttonCancel = buttonCancel;
    this.ivError = ivError;
    this.reScanButton = reScanButton;
    this.tvErrorAdditionalInfo = tvErrorAdditionalInfo;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  public abstract void setViewModel(
      @Nullable AmplifyProcessingFailureFragmentViewModel viewModel);

  @Nullable
  public AmplifyProcessingFailureFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAmplifyProcessingFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAmplifyProcessingFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_amplify_processing_failure and returns the binding produced for
    // it, cast to this class.
    return ViewDataBinding.<FragmentAmplifyProcessingFailureBinding>inflateInternal(inflater, R.layout.fragment_amplify_processing_failure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmplifyProcessingFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAmplifyProcessingFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<FragmentAmplifyProcessingFailureBinding>inflateInternal(inflater, R.layout.fragment_amplify_processing_failure, null, false, component);
  }

  public static FragmentAmplifyProcessingFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentAmplifyProcessingFailureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from R.layout.fragment_amplify_processing_failure, since the
    // result is cast to this binding type.
    return (FragmentAmplifyProcessingFailureBinding)bind(component, view, R.layout.fragment_amplify_processing_failure);
  }
}
