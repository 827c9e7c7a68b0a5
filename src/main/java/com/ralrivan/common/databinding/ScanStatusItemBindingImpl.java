/*
 * Binds scan_status_item by mapping eight slots: the root frame layout at 0 and the seven
 * id-bearing views at 1 through 7. It then hands the seven views to the superclass in its
 * parameter order. With no variables and no observed fields, the only binding state is the single
 * initial dirty bit. invalidateAll raises that bit in the constructor and executeBindings clears
 * it.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import com.ralrivan.common.R;

public class ScanStatusItemBindingImpl extends ScanStatusItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers decide where each view lands in the bindings array, and the constructor's
        // casts read the same numbers. For example, bottomDivider at slot 6 becomes the first view
        // argument to the superclass.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.dateTextView, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
        sViewsWithIds.put(R.id.scan_status_tick, 5);
        sViewsWithIds.put(R.id.bottomDivider, 6);
        sViewsWithIds.put(R.id.deleteButton, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public ScanStatusItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is one more than the highest slot, 7, so the array holds the root and all seven mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScanStatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root frame layout was located by its tag, so the tag is cleared before setRootTag
        // stores the binding on the root.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for every id and stores nothing, since the layout declares no
            // variables.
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
