/*
 * Typed binding for the dialog_progress layout, a spinner beside a message. It exposes the
 * message view and holds the text variable shown in it. Every inflate and bind overload resolves to
 * dialog_progress.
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

public abstract class DialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView progressMessage;

  @Bindable
  protected String mText;

  /**
   * The Impl passes 0 local fields, since a plain String has nothing to observe, and passes the
   * message TextView from binding slot 1.
   */
  protected DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView progressMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressMessage = progressMessage;
  }

  public abstract void setText(@Nullable String text);

  /**
   * Returns the stored value, not the view's current text, and is null until setText is first
   * called.
   */
  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each inflate overload ends in inflateInternal with R.layout.dialog_progress, and the ones
    // without a component pass the default DataBindingComponent on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated unattached, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, null, false, component);
  }

  public static DialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_progress, because ViewDataBinding.bind
    // picks the binding by that layout id.
    return (DialogProgressBinding)bind(component, view, R.layout.dialog_progress);
  }
}
