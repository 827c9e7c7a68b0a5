/*
 * Typed binding for the fragment_save_result layout of the save result screen, which has no views
 * of its own to expose and no variables.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrivan.common.R;

/**
 * Abstract typed binding whose inflate and bind factories all resolve to the library's
 * inflateInternal or bind for R.layout.fragment_save_result, which build the concrete subclass.
 */
public abstract class FragmentSaveResultBinding extends ViewDataBinding {
  protected FragmentSaveResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count goes straight to ViewDataBinding, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSaveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as default in DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveResultBinding>inflateInternal(inflater, R.layout.fragment_save_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params come from no container
    // and the view stays unattached.
    return ViewDataBinding.<FragmentSaveResultBinding>inflateInternal(inflater, R.layout.fragment_save_result, null, false, component);
  }

  public static FragmentSaveResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the view's layout tag, so the cast holds only for a view
    // inflated from fragment_save_result.
    return (FragmentSaveResultBinding)bind(component, view, R.layout.fragment_save_result);
  }
}
