/*
 * Concrete binding for fragment_share_data that maps views without binding data; ShareDataFragment
 * fills every text from the view model's model, so executeBindings only clears the dirty flags.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

/**
 * Binding that only maps views: its one variable is read by no binding expression, so no view
 * changes through data binding.
 */
public class FragmentShareDataBindingImpl extends FragmentShareDataBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root
    // LinearLayout, which needs no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ralrivan.common.R.id.subtitle, 1);
    sViewsWithIds.put(com.ralrivan.common.R.id.url_text_view, 2);
    sViewsWithIds.put(com.ralrivan.common.R.id.sharing_header, 3);
    sViewsWithIds.put(com.ralrivan.common.R.id.recycler_view, 4);
    sViewsWithIds.put(com.ralrivan.common.R.id.buttons_title_text_view, 5);
    sViewsWithIds.put(com.ralrivan.common.R.id.positive_button, 6);
    sViewsWithIds.put(com.ralrivan.common.R.id.negative_button, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentShareDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size, the root plus the seven mapped views; a view added to sViewsWithIds
    // needs this number raised to get a slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentShareDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers come from sViewsWithIds, but the argument order follows the parent constructor,
    // so bindings[5] (buttons_title_text_view) goes first and bindings[7] (negative_button) comes
    // before bindings[6]; the 0 means no observed fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's layout tag and then calling setRootTag ties root to this binding instead
    // of leaving it marked as an unbound layout.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers have already set mDirtyFlags to all ones; this narrows it to 0x2 and
    // requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1, the layout-wide bit; bit 0 belongs to viewModel in the mapping below.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a value
    // of another type throws ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralrivan.common.ui.share.ShareDataFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralrivan.common.ui.share.ShareDataFragmentViewModel ViewModel) {
    // Stores the reference without raising a dirty flag or notifying, so a new view model
    // schedules no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (local field count 0), so no change can ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under the lock invalidateAll uses keeps a flag set on another thread
    // from being lost between the two steps.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
