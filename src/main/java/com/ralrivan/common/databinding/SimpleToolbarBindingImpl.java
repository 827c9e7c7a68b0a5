/*
 * Binds simple_toolbar, a linear layout root with a title text view, and keeps the title text in
 * step with the titleRes variable. setTitleRes stores the string, sets dirty bit 0x1, notifies
 * observers, and requests a rebind. executeBindings then writes the string into toolbarTitle
 * through TextViewBindingAdapter when bit 0x1 or the initial bit 0x2 is set. The constructor's
 * invalidateAll sets 0x2, so the first pass writes the title even while it is still null.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrivan.common.BR;

public class SimpleToolbarBindingImpl extends SimpleToolbarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup. The root and toolbarTitle are found by their binding tags
        // and fill the two slots counted below.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public SimpleToolbarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SimpleToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views were located by tag during mapping, so both tags are cleared.
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false. A non-String value throws ClassCastException at the cast.
        if (BR.titleRes == variableId) {
            setTitleRes((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleRes(@androidx.annotation.Nullable java.lang.String TitleRes) {
        this.mTitleRes = TitleRes;
        // The bit is set under the lock that executeBindings uses to swap the flags out, so the
        // change is never lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change listeners registered on this binding. The view itself is only
        // updated by the rebind requested next.
        notifyPropertyChanged(BR.titleRes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter that runs during this pass mark a
            // fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleRes = mTitleRes;

        // 0x3 combines the variable bit and the initial bit. For example, the first pass with
        // flags 0x2 still sets the text, and a later setTitleRes yields 0x1 and sets it again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitle, titleRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleRes
        flag 1 (0x2L): null
    flag mapping end*/
}
