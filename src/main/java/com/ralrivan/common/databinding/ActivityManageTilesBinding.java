/*
 * Typed binding for the activity_manage_tiles layout: the back button, the screen title and the
 * list of measurement tiles with their switches. It holds no variables.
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
 * Abstract base for the activity_manage_tiles binding. It declares no variables, so it has no
 * setter or getter, and the subclass's binding pass has nothing to push to the views.
 */
public abstract class ActivityManageTilesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The subclass passes 0 local fields. The parameter order is backButton, recyclerView,
   * titleText, but the bindings array slots are 1, 3 and 2, so the subclass's casts must follow
   * the slots, not the parameter positions.
   */
  protected ActivityManageTilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Inflates with the default DataBindingComponent. With attachToRoot true, the layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityManageTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageTilesBinding>inflateInternal(inflater, R.layout.activity_manage_tiles, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityManageTilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageTilesBinding>inflateInternal(inflater, R.layout.activity_manage_tiles, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_manage_tiles, using the default component.
   */
  public static ActivityManageTilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageTilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding created for activity_manage_tiles. A view from another layout
    // yields some other binding type.
    return (ActivityManageTilesBinding)bind(component, view, R.layout.activity_manage_tiles);
  }
}
