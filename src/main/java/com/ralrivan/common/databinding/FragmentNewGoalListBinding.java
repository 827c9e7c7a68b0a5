/*
 * Typed binding for the fragment_new_goal_list layout: the list of measurements that have no goal
 * yet. It holds no variables.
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
 * Gives callers the goal list's RecyclerView as a typed field, so no findViewById lookup is
 * needed; the concrete FragmentNewGoalListBindingImpl supplies it.
 */
public abstract class FragmentNewGoalListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount sizes the base class's table of watched observables; recyclerView must
   * already be the list view found in this layout.
   */
  protected FragmentNewGoalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNewGoalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGoalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root view still has to be added to root by the caller,
    // for example when a fragment returns it from onCreateView.
    return ViewDataBinding.<FragmentNewGoalListBinding>inflateInternal(inflater, R.layout.fragment_new_goal_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewGoalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the layout root are not resolved until the view is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGoalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewGoalListBinding>inflateInternal(inflater, R.layout.fragment_new_goal_list, null, false, component);
  }

  public static FragmentNewGoalListBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_new_goal_list instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGoalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_new_goal_list layout.
    return (FragmentNewGoalListBinding)bind(component, view, R.layout.fragment_new_goal_list);
  }
}
