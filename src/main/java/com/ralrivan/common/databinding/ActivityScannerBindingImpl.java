/*
 * Concrete binding for activity_scanner. The view model's toolbar model goes to the included
 * toolbar; the scanner view itself is added to contentFrame by ScannerActivity.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

public class ActivityScannerBindingImpl extends ActivityScannerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root LinearLayout, 1 the toolbar include and 2 contentFrame.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.ralrivan.common.R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    // contentFrame carries no expression, so it is found by its id at slot 2.
    sViewsWithIds.put(com.ralrivan.common.R.id.content_frame, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, which is the toolbar binding, matching onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (com.ralrivan.common.databinding.ToolbarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's binding tag now that the view has been mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones start flags with 0x4 and schedules a first pass that pushes the
    // toolbar model, which is null while no view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: earlier bits are discarded and only the full-refresh bit
        // remains.
        mDirtyFlags = 0x4L;
    }
    // The included toolbar is invalidated as well, so its own bindings run again.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending toolbar pass makes this binding report pending too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.ralrivan.common.ui.scan.ScannerActivityViewModel) variable);
    }
    else {
      // Returns false for any id other than viewModel, and sets nothing.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralrivan.common.ui.scan.ScannerActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 falls inside the 0x6 mask, so the next pass reads the toolbar model again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding gets the same lifecycle owner for its LiveData observers.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.ralrivan.common.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.ralrivan.common.databinding.ToolbarBinding Toolbar, int fieldId) {
    // Only BR._all marks bit 0x1; other property ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so concurrent setters set bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralrivan.common.ui.scan.ScannerActivityViewModel viewModel = mViewModel;
    com.ralrivan.common.models.ToolbarModel viewModelToolbarModel = null;
    com.ralrivan.common.models.ToolbarModel viewModelToolbarModelValue = null;

    // Example: with only 0x1 set, 0x1 & 0x6 = 0 and the model is not read; with 0x2 from
    // setViewModel, 0x2 & 0x6 = 0x2 and it is read.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            viewModelToolbarModel = viewModel.getToolbarModel();
        }
        // Stays null when there is no view model, so the toolbar is then given a null model.
        viewModelToolbarModelValue = viewModelToolbarModel;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.toolbar.setModel(viewModelToolbarModelValue);
    }
    // Always runs the toolbar's pending bindings, whether or not the block above ran.
    executeBindingsOn(toolbar);
  }
  /**
   * All ones until the constructor's invalidateAll sets it to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
