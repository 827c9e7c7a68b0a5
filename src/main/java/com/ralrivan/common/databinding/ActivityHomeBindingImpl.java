/*
 * Concrete binding for activity_home that keeps the nested toolbar's model in step with the view
 * model's toolbarModelLiveData (title, last scan date, settings and share icons). Changes are kept
 * as bits in mDirtyFlags: setViewModel, invalidateAll and the two watched local fields set bits
 * and request a rebind. executeBindings takes and clears those bits under the lock, reads
 * viewModel.getToolbarModelLiveData().getValue() and passes it to toolbar.setModel. The toolbar
 * binding moves with this one for invalidation, pending checks, lifecycle owner and execution.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Under the root view (index 0), the toolbar layout tagged "toolbar" is included into binding
    // slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.ralrivan.common.R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ralrivan.common.R.id.frameLayout, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 3: [0] the root LinearLayout, [1] the toolbar binding, [2]
    // frameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: 0 is the toolbar binding and 1 is the toolbarModelLiveData LiveData, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[2]
        , (com.ralrivan.common.databinding.ToolbarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x8 and requests a first pass, so the toolbar
    // model is read once even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Also invalidates the included toolbar, so its own bindings run again.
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
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.ralrivan.common.ui.home.HomeActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralrivan.common.ui.home.HomeActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies inside the 0xe mask in executeBindings, so the next pass reads toolbarModel
      // again from the new view model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the toolbar's LiveData observers follow the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.ralrivan.common.databinding.ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelToolbarModelLiveData((androidx.lifecycle.MutableLiveData<com.ralrivan.common.models.ToolbarModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.ralrivan.common.databinding.ToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1. Any other property id returns false and
    // marks nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelToolbarModelLiveData(androidx.lifecycle.MutableLiveData<com.ralrivan.common.models.ToolbarModel> ViewModelToolbarModelLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copied and cleared under the lock, so changes made during this pass set fresh bits for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralrivan.common.ui.home.HomeActivityViewModel viewModel = mViewModel;
    com.ralrivan.common.models.ToolbarModel viewModelToolbarModelGetValue = null;
    androidx.lifecycle.MutableLiveData<com.ralrivan.common.models.ToolbarModel> viewModelToolbarModel = null;

    // 0xe covers bits 0x2, 0x4 and 0x8. After only setViewModel, the flags are 0x4, and 0x4 & 0xe
    // = 0x4, so the model is read again. With only 0x1 set, 0x1 & 0xe = 0, so this block is
    // skipped.
    if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarModelLiveData
                    viewModelToolbarModel = viewModel.getToolbarModelLiveData();
                }
                // Registered before the value is read, so later changes to that LiveData return
                // through onFieldChange case 1 and set bit 0x2.
                updateLiveDataRegistration(1, viewModelToolbarModel);


                if (viewModelToolbarModel != null) {
                    // read viewModel.toolbarModelLiveData.getValue()
                    viewModelToolbarModelGetValue = viewModelToolbarModel.getValue();
                }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // May pass null when there is no view model, no LiveData, or no value in it yet.
        this.toolbar.setModel(viewModelToolbarModelGetValue);
    }
    // Runs the toolbar's own pending bindings on every pass, whether or not the block above ran.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): viewModel.toolbarModelLiveData
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
