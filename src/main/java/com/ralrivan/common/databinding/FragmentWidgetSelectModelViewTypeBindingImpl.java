/*
 * Binds the model-view-type layout, whose root is itself the segmented button group. Slot 0
 * therefore becomes sbg, and the two detail buttons take slots 1 and 2. There are no variables or
 * observed fields. setVariable returns true for any id, and executeBindings only resets the dirty
 * flag that invalidateAll raised in the constructor.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import com.ralrivan.common.R;

public class FragmentWidgetSelectModelViewTypeBindingImpl extends FragmentWidgetSelectModelViewTypeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three slots in total: the root group at 0 plus these two buttons, matching the count of
        // 3 passed to mapBindings below.
        sViewsWithIds.put(R.id.sb_high_detail, 1);
        sViewsWithIds.put(R.id.sb_low_detail, 2);
    }

    public FragmentWidgetSelectModelViewTypeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetSelectModelViewTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.ceryle.segmentedbutton.SegmentedButton) bindings[1]
            , (co.ceryle.segmentedbutton.SegmentedButton) bindings[2]
            , (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[0]
            );
        // sbg is the root view, so its tag is cleared before setRootTag stores the binding on it.
        this.sbg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Any nonzero value keeps hasPendingBindings true until
                // executeBindings zeroes it.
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
