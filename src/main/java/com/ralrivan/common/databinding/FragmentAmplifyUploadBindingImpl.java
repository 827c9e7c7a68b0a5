/*
 * Shows one formatted upload-size text from an AmplifyUploadFragmentViewModel in the
 * amplify-upload layout. The constructor maps the inflated hierarchy into a nine-slot array and
 * passes the typed views to the superclass. It then calls invalidateAll, which sets flag 0x2 and
 * schedules a rebind. setViewModel or setVariable sets flag 0x1. executeBindings later copies and
 * clears the flags under the object lock, and either flag makes it rewrite tvProcessingInfo. No
 * observable fields are tracked, so later changes inside the view model reach the screen only
 * after another setViewModel or invalidateAll.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

public class FragmentAmplifyUploadBindingImpl extends FragmentAmplifyUploadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 2 through 8 of the bindings array. Slots 0 and 1 (the root
        // layout and tvProcessingInfo) are not listed here, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressTextView, 2);
        sViewsWithIds.put(R.id.gif_loader, 3);
        sViewsWithIds.put(R.id.ripple_one, 4);
        sViewsWithIds.put(R.id.ripple_two, 5);
        sViewsWithIds.put(R.id.ripple_three, 6);
        sViewsWithIds.put(R.id.uploadLaterButton, 7);
        sViewsWithIds.put(R.id.button_cancel, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAmplifyUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAmplifyUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 8 (button_cancel) goes first and slot 1
        // (tvProcessingInfo) goes second to last. Each cast must match the view in that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProcessingInfo.setTag(null);
        setRootTag(root);
        // Runs after all view fields are assigned. It replaces the all-ones field initializer with
        // 0x2, so the first pass formats the text even before a view model is set.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ralrivan.common.ui.share.AmplifyUploadFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralrivan.common.ui.share.AmplifyUploadFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Records the change under the same lock that executeBindings uses, so a set made
            // during a pass survives into the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the superclass was given a local field count of 0 and so never
        // reports field changes here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTvProcessingInfoAndroidStringUploadingKbViewModelUploadSizeKb = null;
        int viewModelUploadSizeKb = 0;
        com.ralrivan.common.ui.share.AmplifyUploadFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the size stays 0, so the text is formatted with 0. A view
                // model reporting 512 gives the uploading_kb string formatted with 512.
                if (viewModel != null) {
                    // read viewModel.uploadSizeKb
                    viewModelUploadSizeKb = viewModel.getUploadSizeKb();
                }


                // read tvProcessingInfo.getResources().getString(R.string.uploading_kb, viewModel.uploadSizeKb)
                viewModelTvProcessingInfoAndroidStringUploadingKbViewModelUploadSizeKb = java.lang.String.format(tvProcessingInfo.getResources().getString(R.string.uploading_kb), viewModelUploadSizeKb);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProcessingInfo, viewModelTvProcessingInfoAndroidStringUploadingKbViewModelUploadSizeKb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
