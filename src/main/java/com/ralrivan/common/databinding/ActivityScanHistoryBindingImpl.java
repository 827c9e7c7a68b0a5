/*
 * Concrete binding for activity_scan_history. The view model's toolbar model goes to the included
 * toolbar and its formatted scan date to scanDateText; both are plain values, read again whenever
 * the view model is set or everything is invalidated.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

public class ActivityScanHistoryBindingImpl extends ActivityScanHistoryBinding {

  /**
   * There are five binding slots: 0 is the root, 1 the toolbar include, 2 the scroll view, 3 the
   * date text and 4 the linear layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Under the root (index 0), the toolbar layout tagged "toolbar" fills slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.ralrivan.common.R.layout.toolbar});
    // Only views with no binding expression are looked up by id here. scanDateText has an
    // expression, so mapBindings finds it by its binding tag at slot 3 instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ralrivan.common.R.id.scroll_view, 2);
    sViewsWithIds.put(com.ralrivan.common.R.id.linear_layout, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityScanHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityScanHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, which is the toolbar binding handled in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.ralrivan.common.ui.scanHistory.CustomScrollView) bindings[2]
        , (com.ralrivan.common.databinding.ToolbarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tags that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.scanDateText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x4 and schedules the first pass. That pass runs even
    // with no view model yet, and then pushes null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment, not an OR, so any bits set earlier are dropped; 0x4 alone
        // still falls inside the 0x6 mask used in executeBindings.
        mDirtyFlags = 0x4L;
    }
    // The included toolbar gets a full refresh of its own as well.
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
    // Work still pending in the toolbar counts as pending for this binding too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id leaves this binding unchanged and returns false, so the caller can
    // tell the variable was not accepted.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralrivan.common.ui.scanHistory.ScanHistoryActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralrivan.common.ui.scanHistory.ScanHistoryActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 lies inside the 0x6 mask, so the next pass reads both the toolbar model and the
      // date again from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the toolbar binding observes its LiveData under the same lifecycle.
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
    // Only a whole-object change (BR._all) sets bit 0x1; any other property id returns false and
    // marks nothing.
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
      // The flags are copied and cleared under the lock, so changes made during this pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralrivan.common.ui.scanHistory.ScanHistoryActivityViewModel viewModel = mViewModel;
    com.ralrivan.common.models.ToolbarModel viewModelToolbarModel = null;
    com.ralrivan.common.models.ToolbarModel viewModelToolbarModelValue = null;

    // If only 0x1 (toolbar) is set, 0x1 & 0x6 = 0 and nothing is read; only the toolbar's own pass
    // at the end runs. After invalidateAll, 0x4 & 0x6 = 0x4, so the block runs.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            viewModelToolbarModel = viewModel.getToolbarModel();
        }
        // With a null view model both values stay null, so the toolbar receives a null model and
        // the date text is set to null.
        viewModelToolbarModelValue = viewModelToolbarModel;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.toolbar.setModel(viewModelToolbarModelValue);
    }
    java.lang.String viewModelDateFormatted = null;
    java.lang.String viewModelDateFormattedValue = null;

    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            viewModelDateFormatted = viewModel.getDateFormatted();
        }
        viewModelDateFormattedValue = viewModelDateFormatted;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // TextViewBindingAdapter.setText does not write when the new text equals the text already
        // shown.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanDateText, viewModelDateFormattedValue);
    }
    // This runs on every pass, so the toolbar's own dirty bindings execute even when this pass
    // wrote nothing.
    executeBindingsOn(toolbar);
  }
  /**
   * All ones until the constructor's invalidateAll replaces it with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
