/*
 * Typed handle for fragment_share_partners: the button that opens the QR scanner.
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
import com.ralrivan.common.R;
import com.ralrivan.common.ui.share.SharePartnersFragmentViewModel;

/**
 * Abstract handle: the generated subclass implements setViewModel and the binding pass, and
 * callers get instances only through inflate or bind.
 */
public abstract class FragmentSharePartnersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton shareViaQrButton;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected SharePartnersFragmentViewModel mViewModel;

  /**
   * The subclass passes the QR button from slot 1 of its bindings array, with a local field count
   * of 0.
   */
  protected FragmentSharePartnersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton shareViaQrButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareViaQrButton = shareViaQrButton;
  }

  public abstract void setViewModel(@Nullable SharePartnersFragmentViewModel viewModel);

  @Nullable
  public SharePartnersFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_share_partners with the default component; with attachToRoot false, root
   * only supplies layout params and the caller adds the view.
   */
  @NonNull
  public static FragmentSharePartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit binding component, which the overloads without one fill
   * with DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static FragmentSharePartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSharePartnersBinding>inflateInternal(inflater, R.layout.fragment_share_partners, root, attachToRoot, component);
  }

  /**
   * No parent: the view is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentSharePartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSharePartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSharePartnersBinding>inflateInternal(inflater, R.layout.fragment_share_partners, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_share_partners rather than creating views; the
   * cast assumes that layout.
   */
  public static FragmentSharePartnersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSharePartnersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSharePartnersBinding)bind(component, view, R.layout.fragment_share_partners);
  }
}
