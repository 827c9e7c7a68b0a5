/*
 * Concrete binding for the scanner layout. The root ConstraintLayout is the single mapped view,
 * and the username is kept in memory without being applied to any view. setVariable dispatches by
 * BR id. The dirty-flag methods follow the same invalidate, request and clear cycle as the other
 * bindings, with executeBindings doing nothing beyond clearing the flag.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

public class FragmentScannerBindingImpl extends FragmentScannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because the root, always placed in slot 0, is the only view kept.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.username == variableId) {
            // The cast throws ClassCastException if a non-String value is passed for this id; any
            // other id returns false.
            setUsername((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsername(@Nullable java.lang.String Username) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mUsername = Username;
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
}
