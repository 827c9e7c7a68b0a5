/*
 * Concrete binding for activity_tutorial that maps the fragment container without binding data.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

/**
 * Builds the activity_tutorial binding from two slots, the root at 0 and the container at 1, and
 * stores the view model passed in through setViewModel or setVariable. No local fields are
 * observed, and executeBindings only clears the dirty flags, so a pass binds nothing to the views.
 * Setting the view model marks no flag and requests no rebind.
 */
public class ActivityTutorialBindingImpl extends ActivityTutorialBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The container is found by its id and goes into slot 1; no layouts are included.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ralrivan.common.R.id.frameLayout, 1);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the slot count: the root plus the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the layout's tag marker once the root has been mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 keeps hasPendingBindings true until the first pass clears it.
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
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralrivan.common.ui.tutorials.TutorialActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralrivan.common.ui.tutorials.TutorialActivityViewModel ViewModel) {
    // The model is only stored; no flag is set, so nothing is rebound.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and reset under the lock so that a concurrent invalidateAll is not
      // overwritten halfway through.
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
