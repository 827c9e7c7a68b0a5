/*
 * Concrete binding for the processing layout. The constructor maps the inflated tree into a
 * nine-slot array, hands slots 1 to 8 to the parent's view fields, keeps the root from slot 0 and
 * marks the binding dirty. No expression in this class reads the view model, so executeBindings
 * only clears the dirty flags and setViewModel only stores the reference.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

public class FragmentAmplifyProcessingBindingImpl extends FragmentAmplifyProcessingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is why mapBindings is asked for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gif_loader, 1);
        sViewsWithIds.put(R.id.ripple_pulse, 2);
        sViewsWithIds.put(R.id.ripple_one, 3);
        sViewsWithIds.put(R.id.ripple_two, 4);
        sViewsWithIds.put(R.id.ripple_three, 5);
        sViewsWithIds.put(R.id.progressTextView, 6);
        sViewsWithIds.put(R.id.tv_processing_info, 7);
        sViewsWithIds.put(R.id.tv_processing_message, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAmplifyProcessingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order and parameter order differ here. rippleOne is slot 3 but the third view argument,
     * and ripplePulse is slot 2 but the fourth, so every cast must keep its own index. The 0 means
     * no observable fields are tracked, which matches onFieldChange always returning false.
     */
    private FragmentAmplifyProcessingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the slots are mapped. setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit. It replaces them with flag 1
        // alone and schedules a rebind.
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
            // Any set bit counts as pending, including the all-ones starting value.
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
            setViewModel((com.ralrivan.common.ui.share.AmplifyProcessingFragmentViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout does not declare the variable id,
            // so the object is left unused.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralrivan.common.ui.share.AmplifyProcessingFragmentViewModel ViewModel) {
        // Only stores the view model: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flags, so
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
