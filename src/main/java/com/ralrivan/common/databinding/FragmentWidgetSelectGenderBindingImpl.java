/*
 * Binds a gender-selection layout: it finds the root constraint layout, a linear layout, and a
 * segmented button group with two buttons, then hands them to the superclass as fields. The layout
 * declares no variables. So setVariable accepts every id, onFieldChange watches nothing, and
 * executeBindings only clears the pending flag. The constructor calls invalidateAll last, which
 * raises the single dirty bit for an initial pass. hasPendingBindings reports true until
 * executeBindings clears that bit.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import com.ralrivan.common.R;

public class FragmentWidgetSelectGenderBindingImpl extends FragmentWidgetSelectGenderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
        // The count of 5 passed to mapBindings must cover slots 0 through 4.
        sViewsWithIds.put(R.id.llGender, 1);
        sViewsWithIds.put(R.id.sbg, 2);
        sViewsWithIds.put(R.id.sb_male, 3);
        sViewsWithIds.put(R.id.sb_female, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWidgetSelectGenderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetSelectGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells the base class that no observable fields are tracked,
        // which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (co.ceryle.segmentedbutton.SegmentedButton) bindings[4]
            , (co.ceryle.segmentedbutton.SegmentedButton) bindings[3]
            , (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was located by its tag during mapping, so the tag is cleared before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Any nonzero value makes hasPendingBindings return true
                // until executeBindings resets it to 0.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
