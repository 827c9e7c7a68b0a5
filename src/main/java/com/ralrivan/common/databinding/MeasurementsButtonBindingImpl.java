/*
 * Binds measurements_button, whose root is the button itself, and pushes the click-handler
 * variable onto it. setVariable routes BR ids to the typed setters. setOnClickHandler stores the
 * listener, sets dirty bit 0x2, and requests a rebind. executeBindings later applies the listener
 * when bit 0x2 or the initial bit 0x4 is set. The constructor's invalidateAll sets 0x4, so the
 * first pass always attaches whatever listener is stored, even null.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import com.ralrivan.common.BR;

public class MeasurementsButtonBindingImpl extends MeasurementsButtonBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the only view is the root, which mapBindings puts in slot 0 without an id
        // lookup. This matches the count of 1 below.
        sViewsWithIds = null;
    }

    public MeasurementsButtonBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MeasurementsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
            );
        this.redButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so callers can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.onClickHandler == variableId) {
            setOnClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@androidx.annotation.Nullable java.lang.String Text) {
        this.mText = Text;
    }
    @Override
    public void setOnClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener OnClickHandler) {
        this.mOnClickHandler = OnClickHandler;
        // The bit is set under the lock so that executeBindings, which swaps the flags out under
        // the same lock, cannot lose it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickHandler);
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
            // Copying and zeroing under the lock means a setter that runs during binding marks a
            // new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickHandler = mOnClickHandler;

        // 0x6 combines the handler bit and the initial bit. For example, after construction and
        // one setOnClickHandler the flags are 0x6, so the test passes and the listener is applied
        // once.
        if ((dirtyFlags & 0x6L) != 0) {
            this.redButton.setOnClickListener(onClickHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): onClickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
