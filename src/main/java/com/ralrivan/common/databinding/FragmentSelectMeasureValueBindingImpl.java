/*
 * Concrete binding for the measure-value layout, which has no variables and no observed fields.
 * The constructor maps the four id-bearing views into slots 1 to 4, keeps the root
 * ConstraintLayout from slot 0, and schedules one rebind. That rebind only clears the dirty mask
 * because there is nothing to apply.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;

public class FragmentSelectMeasureValueBindingImpl extends FragmentSelectMeasureValueBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so id-bearing views start at 1 and the array needs 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.horizontalPicker, 3);
    sViewsWithIds.put(R.id.continueBtn, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentSelectMeasureValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSelectMeasureValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.ralrivan.common.ui.widgets.HorizontalPicker) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // The root is held privately because the public class has no field for it; its tag is cleared
    // and then replaced by setRootTag.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Returns true for every variable id without storing anything, since there is no variable to
    // hold.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a pass only resets the mask, after which hasPendingBindings reports
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
