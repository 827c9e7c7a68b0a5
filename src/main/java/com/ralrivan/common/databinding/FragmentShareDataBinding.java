/*
 * Typed handle for fragment_share_data, the consent screen: subtitle, terms link, the list of shared
 * data, the question and the two answer buttons.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrivan.common.R;
import com.ralrivan.common.ui.share.ShareDataFragmentViewModel;

/**
 * Abstract so that the layout-specific subclass supplies setViewModel and the binding pass;
 * callers hold this type, which is what the inflate and bind factories return.
 */
public abstract class FragmentShareDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonsTitleTextView;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sharingHeader;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView urlTextView;

  /**
   * Written only through the subclass's setViewModel, so it stays null until a view model is set;
   * getViewModel returns it as stored.
   */
  @Bindable
  protected ShareDataFragmentViewModel mViewModel;

  /**
   * The views after _localFieldCount come in alphabetical order of field name, not layout order,
   * and the subclass passes them by position; four are TextViews and two are AppCompatButtons, so
   * a swapped pair of same-typed arguments compiles but wires the wrong view.
   */
  protected FragmentShareDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonsTitleTextView,
      AppCompatButton negativeButton,
      AppCompatButton positiveButton,
      RecyclerView recyclerView,
      TextView sharingHeader,
      TextView subtitle,
      TextView urlTextView) {
    // _localFieldCount is the number of observed fields the superclass sets up listeners for; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsTitleTextView = buttonsTitleTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.recyclerView = recyclerView;
    this.sharingHeader = sharingHeader;
    this.subtitle = subtitle;
    this.urlTextView = urlTextView;
  }

  public abstract void setViewModel(@Nullable ShareDataFragmentViewModel viewModel);

  @Nullable
  public ShareDataFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_share_data with DataBindingUtil's default component; root supplies layout
   * params, and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentShareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component; the overloads without one call it with
   * the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentShareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareDataBinding>inflateInternal(inflater, R.layout.fragment_share_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container and the caller must add it.
   */
  @NonNull
  public static FragmentShareDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareDataBinding>inflateInternal(inflater, R.layout.fragment_share_data, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from fragment_share_data instead of inflating
   * new views; the cast assumes the view came from that layout.
   */
  public static FragmentShareDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareDataBinding)bind(component, view, R.layout.fragment_share_data);
  }
}
