/*
 * Concrete binding for fragment_history_chart. valueTxt shows the value of the view model's newest
 * chart point and unitsTxt its unit text; both LiveData are registered as local fields, so each
 * posted value is written on the next rebind. Everything else is driven by HistoryChartFragment.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

/**
 * Two text views depend on two LiveData, and one dirty bit per source lets executeBindings rewrite
 * only the text whose source changed.
 */
public class FragmentHistoryChartBindingImpl extends FragmentHistoryChartBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0, 3 and 4 are missing from this map: the root, valueTxt and unitsTxt carry
    // expressions and are found by binding tags, the rest by id.
    sViewsWithIds.put(com.ralrivan.common.R.id.history_chart_img, 1);
    sViewsWithIds.put(com.ralrivan.common.R.id.progress_label, 2);
    sViewsWithIds.put(com.ralrivan.common.R.id.edit_img, 5);
    sViewsWithIds.put(com.ralrivan.common.R.id.history_chart_diagram, 6);
    sViewsWithIds.put(com.ralrivan.common.R.id.one_month_button, 7);
    sViewsWithIds.put(com.ralrivan.common.R.id.three_month_button, 8);
    sViewsWithIds.put(com.ralrivan.common.R.id.year_button, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentHistoryChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus the nine views handed to the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentHistoryChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves the observer slots 0 and 1 that updateLiveDataRegistration
    // and onFieldChange use.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.github.mikephil.charting.charts.LineChart) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ToggleButton) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ToggleButton) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ToggleButton) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tags mapBindings used to find these views, then records this binding on
    // the root.
    this.mboundView0.setTag(null);
    this.unitsTxt.setTag(null);
    this.valueTxt.setTag(null);
    setRootTag(root);
    // The first pass, with only 0x8 set, writes both texts and registers both observers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing: 0x8 lies in both masks 0xd and 0xe, so every pending reason
        // is covered anyway.
        mDirtyFlags = 0x8L;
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

  /**
   * Returns false for any id other than BR.viewModel, telling the caller the variable was not
   * taken.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.ralrivan.common.ui.history.HistoryChartFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralrivan.common.ui.history.HistoryChartFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in both masks, so a new model rewrites both texts even if its LiveData hold the
      // same values.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * localFieldId is the registration index from executeBindings: 0 for the measurement LiveData, 1
   * for the units LiveData; any other index causes no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDisplayMeasureTypeWithDiffLiveData((androidx.lifecycle.MutableLiveData<com.ralrivan.common.models.MeasurementWithDiffModel>) object, fieldId);
      case 1 :
        return onChangeViewModelUnitsTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDisplayMeasureTypeWithDiffLiveData(androidx.lifecycle.MutableLiveData<com.ralrivan.common.models.MeasurementWithDiffModel> ViewModelDisplayMeasureTypeWithDiffLiveData, int fieldId) {
    // Only BR._all marks the bit and returns true, which lets ViewDataBinding schedule a rebind;
    // other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUnitsTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitsTextLiveData, int fieldId) {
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
    // Flags are read and cleared under the lock, so a change posted during the pass sets a fresh
    // bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralrivan.common.ui.history.HistoryChartFragmentViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<com.ralrivan.common.models.MeasurementWithDiffModel> viewModelDisplayMeasureTypeWithDiffLiveData = null;
    com.ralrivan.common.models.MeasurementWithDiffModel viewModelDisplayMeasureTypeWithDiffLiveDataGetValue = null;
    java.lang.String viewModelDisplayMeasureTypeWithDiffLiveDataValue = null;

    // 0xd is 0x1, 0x4 and 0x8. Example: a new units value sets only 0x2, and 0x2 & 0xd is 0, so
    // valueTxt is left alone, while 0x2 & 0xe is 0x2 and unitsTxt is rewritten.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            viewModelDisplayMeasureTypeWithDiffLiveData = viewModel.getDisplayMeasureTypeWithDiffLiveData();
        }
        // Registering null when the model is null drops the observer in slot 0; a different
        // LiveData replaces the old one.
        updateLiveDataRegistration(0, viewModelDisplayMeasureTypeWithDiffLiveData);
        if (viewModelDisplayMeasureTypeWithDiffLiveData != null) {
            viewModelDisplayMeasureTypeWithDiffLiveDataGetValue = viewModelDisplayMeasureTypeWithDiffLiveData.getValue();
        }
        // String.valueOf turns the model's value into text; when the model, its LiveData or its
        // current value is null, valueTxt gets null.
        viewModelDisplayMeasureTypeWithDiffLiveDataValue = viewModelDisplayMeasureTypeWithDiffLiveDataGetValue != null ? java.lang.String.valueOf(viewModelDisplayMeasureTypeWithDiffLiveDataGetValue.getValue()) : null;
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTxt, viewModelDisplayMeasureTypeWithDiffLiveDataValue);
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitsTextLiveData = null;
    java.lang.String viewModelUnitsTextLiveDataGetValue = null;
    java.lang.String viewModelUnitsTextLiveDataValue = null;

    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
            viewModelUnitsTextLiveData = viewModel.getUnitsTextLiveData();
        }
        updateLiveDataRegistration(1, viewModelUnitsTextLiveData);
        if (viewModelUnitsTextLiveData != null) {
            viewModelUnitsTextLiveDataGetValue = viewModelUnitsTextLiveData.getValue();
        }
        viewModelUnitsTextLiveDataValue = viewModelUnitsTextLiveDataGetValue;
    }
    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitsTxt, viewModelUnitsTextLiveDataValue);
    }
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x8 before
   * any pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getDisplayMeasureTypeWithDiffLiveData
      flag 1 (0x2L): viewModel.getUnitsTextLiveData
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
