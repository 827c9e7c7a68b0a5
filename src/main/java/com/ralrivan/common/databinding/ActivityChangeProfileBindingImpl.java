/*
 * Concrete binding for activity_change_profile that maps views without binding data. mapBindings
 * fills two slots: the root ConstraintLayout at 0 and frameLayout at 1, found by id. The view
 * model is stored but never read, so executeBindings only clears the dirty flags, and after the
 * first pass hasPendingBindings reports false.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

public class ActivityChangeProfileBindingImpl extends ActivityChangeProfileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ralrivan.common.R.id.frameLayout, 1);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityChangeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 2 covers the root and the single id-mapped frameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityChangeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2 and requests one pass, which then clears them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // Any other id leaves variableSet false, telling the caller that this layout lacks that
      // variable.
      setViewModel((com.ralrivan.common.ui.changeProfile.ChangeProfileActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralrivan.common.ui.changeProfile.ChangeProfileActivityViewModel ViewModel) {
    // Stores the value only: no bit is set and no rebind is requested, since no view reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
