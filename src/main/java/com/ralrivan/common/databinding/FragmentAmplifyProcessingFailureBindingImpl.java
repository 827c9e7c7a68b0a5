/*
 * Concrete binding for the failure layout that sends three button clicks to the view model. The
 * constructor maps the tree into eight slots and builds one click wrapper per button, each with a
 * source id (1 contact us, 2 rescan, 3 cancel), then marks flag 1 dirty. The first executeBindings
 * attaches the wrappers. On a click, _internalCallbackOnClick reads mViewModel at that moment and
 * calls the matching handler, so a later setViewModel takes effect without reattaching listeners.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

/**
 * Implementing the Listener type lets each click wrapper call back into _internalCallbackOnClick
 * on this binding.
 */
public class FragmentAmplifyProcessingFailureBindingImpl extends FragmentAmplifyProcessingFailureBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root and the three clickable views (slots 0 to 3) are absent from this map. The
        // constructor still reads them from the same 8-slot array, so these entries cover only
        // slots 4 to 7.
        sViewsWithIds.put(R.id.tv_error_title, 4);
        sViewsWithIds.put(R.id.iv_error, 5);
        sViewsWithIds.put(R.id.tv_error_message, 6);
        sViewsWithIds.put(R.id.tv_error_additional_info, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;

    public FragmentAmplifyProcessingFailureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAmplifyProcessingFailureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field pairs: 1 btnContactUs, 3 buttonCancel, 5 ivError, 2 reScanButton, 7
        // tvErrorAdditionalInfo, 6 tvErrorMessage, 4 tvErrorTitle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the views that have no id entry, now that mapping is done.
        this.btnContactUs.setTag(null);
        this.buttonCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reScanButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.ralrivan.common.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.ralrivan.common.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
        // Must come after the wrappers exist, because the scheduled executeBindings passes them to
        // setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only, and that flag is what makes executeBindings attach the
                // listeners.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 marks a view model change. Worked case: right after construction the flags
            // are 0x2, this makes them 0x3, and the next executeBindings still sees bit 0x2 and
            // attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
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
            // The copy and the reset happen under one lock, so bits set by a setViewModel during
            // the rebind stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read here but used by no expression. The click handlers fetch the view model again when
        // a click happens.
        com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel viewModel = mViewModel;
        // Listeners are set only when flag 1 is present, which follows invalidateAll. A later
        // setViewModel alone gives 0x1, and 0x1 & 0x2 is 0, so this block is skipped and the
        // listeners already attached stay.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnContactUs.setOnClickListener(mCallback31);
            this.buttonCancel.setOnClickListener(mCallback33);
            this.reScanButton.setOnClickListener(mCallback32);
        }
    }
    /**
     * Dispatches a click by source id: 2 calls onReScanClicked, 3 calls onCancelClicked and 1
     * calls onContactUsClicked. An id outside these matches no case and nothing runs.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel viewModel = mViewModel;



                // Each case copies mViewModel into a local once, so the null check and the call
                // see the same object. With no view model set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReScanClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onContactUsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
