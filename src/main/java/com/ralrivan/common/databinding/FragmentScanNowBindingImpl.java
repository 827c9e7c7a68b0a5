/*
 * Concrete binding for fragment_scan_now. It keeps the included toolbar's model in step with the
 * view model's toolbarModelLiveData, which the view model re-posts whenever it fills in the name
 * or the last scan date, and routes the scan button's click to onDoneButtonClicked. The toolbar
 * binding moves with this one for invalidation, pending checks, lifecycle owner and execution.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

public class FragmentScanNowBindingImpl extends FragmentScanNowBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Under the root view (index 0), the toolbar layout is included into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {2},
        new int[] {com.ralrivan.common.R.layout.toolbar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback34;

  public FragmentScanNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentScanNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: 0 is the toolbar binding and 1 is the toolbarModelLiveData.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (com.ralrivan.common.databinding.ToolbarBinding) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.scanNowButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback34 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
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
      setViewModel((com.ralrivan.common.ui.setup.ScanNowViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralrivan.common.ui.setup.ScanNowViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.ralrivan.common.databinding.ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelToolbarModelLiveData((androidx.lifecycle.LiveData<com.ralrivan.common.models.ToolbarModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.ralrivan.common.databinding.ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelToolbarModelLiveData(androidx.lifecycle.LiveData<com.ralrivan.common.models.ToolbarModel> ViewModelToolbarModelLiveData, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralrivan.common.ui.setup.ScanNowViewModel viewModel = mViewModel;
    com.ralrivan.common.models.ToolbarModel viewModelToolbarModelLiveDataGetValue = null;
    androidx.lifecycle.LiveData<com.ralrivan.common.models.ToolbarModel> viewModelToolbarModelLiveData = null;

    // 0xe covers the LiveData (0x2), a new view model (0x4) and a full refresh (0x8).
    if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarModelLiveData
                    viewModelToolbarModelLiveData = viewModel.getToolbarModelLiveData();
                }
                updateLiveDataRegistration(1, viewModelToolbarModelLiveData);


                if (viewModelToolbarModelLiveData != null) {
                    // read viewModel.toolbarModelLiveData.getValue()
                    viewModelToolbarModelLiveDataGetValue = viewModelToolbarModelLiveData.getValue();
                }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The view model re-posts the same ToolbarModel after changing it in place; setModel
        // marks the toolbar dirty either way, so its views are rewritten.
        this.toolbar.setModel(viewModelToolbarModelLiveDataGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        this.scanNowButton.setOnClickListener(mCallback34);
    }
    executeBindingsOn(toolbar);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.ralrivan.common.ui.setup.ScanNowViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.onDoneButtonClicked();
    }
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
