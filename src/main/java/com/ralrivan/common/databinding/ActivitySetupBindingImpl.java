/*
 * Concrete binding for activity_setup. It keeps the segmented progress bar in step with three
 * LiveData of the SetupActivityViewModel: the number of displayed steps, the number of completed
 * steps and whether the bar is visible. setViewModel, invalidateAll and the observed LiveData set
 * dirty bits and request a rebind; executeBindings takes and clears the bits under the lock and
 * writes only what changed. The LiveData are observed only while a lifecycle owner is set.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

public class ActivitySetupBindingImpl extends ActivitySetupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The fragment container has no expression and is found by id at slot 2; the progress bar
    // carries expressions and is found by its binding tag at slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ralrivan.common.R.id.frameLayout, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivitySetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed local fields, matching cases 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[2]
        , (com.ralrivan.common.ui.widgets.SegmentedProgressBar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setupProgressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
      setViewModel((com.ralrivan.common.ui.setup.SetupActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralrivan.common.ui.setup.SetupActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 completed steps, 1 displayed step count, 2 bar visibility.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCompletedStepsLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelDisplayedSetupStepsCountLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelIsSetupProgressBarVisibleLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCompletedStepsLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCompletedStepsLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDisplayedSetupStepsCountLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDisplayedSetupStepsCountLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSetupProgressBarVisibleLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSetupProgressBarVisibleLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bits: 0x1 completed steps, 0x2 displayed step count, 0x4 visibility, 0x8 view model, 0x10
   * full refresh. Each mask includes 0x18, so a new view model or a full refresh rewrites all.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralrivan.common.ui.setup.SetupActivityViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelCompletedStepsLiveData = null;
    java.lang.Integer viewModelCompletedStepsLiveDataGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelCompletedStepsLiveDataGetValue = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelDisplayedSetupStepsCountLiveData = null;
    java.lang.Integer viewModelDisplayedSetupStepsCountLiveDataGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayedSetupStepsCountLiveDataGetValue = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSetupProgressBarVisibleLiveData = null;
    java.lang.Boolean viewModelIsSetupProgressBarVisibleLiveDataGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSetupProgressBarVisibleLiveDataGetValue = false;
    int viewModelIsSetupProgressBarVisibleLiveDataViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.completedStepsLiveData
                    viewModelCompletedStepsLiveData = viewModel.getCompletedStepsLiveData();
                }
                updateLiveDataRegistration(0, viewModelCompletedStepsLiveData);


                if (viewModelCompletedStepsLiveData != null) {
                    // read viewModel.completedStepsLiveData.getValue()
                    viewModelCompletedStepsLiveDataGetValue = viewModelCompletedStepsLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.completedStepsLiveData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCompletedStepsLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCompletedStepsLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayedSetupStepsCountLiveData
                    viewModelDisplayedSetupStepsCountLiveData = viewModel.getDisplayedSetupStepsCountLiveData();
                }
                updateLiveDataRegistration(1, viewModelDisplayedSetupStepsCountLiveData);


                if (viewModelDisplayedSetupStepsCountLiveData != null) {
                    // read viewModel.displayedSetupStepsCountLiveData.getValue()
                    viewModelDisplayedSetupStepsCountLiveDataGetValue = viewModelDisplayedSetupStepsCountLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayedSetupStepsCountLiveData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayedSetupStepsCountLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayedSetupStepsCountLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSetupProgressBarVisibleLiveData
                    viewModelIsSetupProgressBarVisibleLiveData = viewModel.isSetupProgressBarVisibleLiveData();
                }
                updateLiveDataRegistration(2, viewModelIsSetupProgressBarVisibleLiveData);


                if (viewModelIsSetupProgressBarVisibleLiveData != null) {
                    // read viewModel.isSetupProgressBarVisibleLiveData.getValue()
                    viewModelIsSetupProgressBarVisibleLiveDataGetValue = viewModelIsSetupProgressBarVisibleLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSetupProgressBarVisibleLiveData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSetupProgressBarVisibleLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSetupProgressBarVisibleLiveDataGetValue);
                // read safeUnbox(viewModel.isSetupProgressBarVisibleLiveData.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsSetupProgressBarVisibleLiveDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSetupProgressBarVisibleLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // The step count is written before the completed count: setting numberOfSteps rebuilds the
    // segments with the completed count the bar already holds, and setting completedSteps then
    // repaints them.
    if ((dirtyFlags & 0x1aL) != 0) {

        this.setupProgressBar.setNumberOfSteps(androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayedSetupStepsCountLiveDataGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        this.setupProgressBar.setCompletedSteps(androidxDatabindingViewDataBindingSafeUnboxViewModelCompletedStepsLiveDataGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.setupProgressBar.setVisibility(viewModelIsSetupProgressBarVisibleLiveDataViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.completedStepsLiveData
      flag 1 (0x2L): viewModel.displayedSetupStepsCountLiveData
      flag 2 (0x4L): viewModel.isSetupProgressBarVisibleLiveData
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
