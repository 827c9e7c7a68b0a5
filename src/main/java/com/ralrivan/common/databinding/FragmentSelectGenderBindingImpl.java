/*
 * Binds the select-gender screen to a SelectGenderViewModel and its included toolbar. One long of
 * dirty bits records a toolbar change (0x1), a new view model (0x2) and a full refresh (0x4).
 * executeBindings takes and clears these bits under the lock, then sets back-button visibility,
 * the toolbar model and the toolbar's visibility. No LiveData is observed: the view-model values
 * are plain getter reads on each pass. Clicks on the two radio buttons and the continue button
 * come back through _internalCallbackOnClick, which hands the clicked view and a Gender to the
 * view model.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivan.common.BR;

/**
 * Receives clicks from its three listeners, each tagged with the id given at construction.
 */
public class FragmentSelectGenderBindingImpl extends FragmentSelectGenderBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 10 slots; the toolbar layout included at root slot 0 is stored at
        // slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {com.ralrivan.common.R.layout.toolbar});
        // title, description, radioLayout and radioGroup are found by id at slots 6 to 9 and get
        // no bindings here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrivan.common.R.id.title, 6);
        sViewsWithIds.put(com.ralrivan.common.R.id.description, 7);
        sViewsWithIds.put(com.ralrivan.common.R.id.radioLayout, 8);
        sViewsWithIds.put(com.ralrivan.common.R.id.radioGroup, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener with id 3, set on continueBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Listener with id 1, set on maleRadio.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Listener with id 2, set on femaleRadio.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSelectGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSelectGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the toolbar, case 0 in onFieldChange, is tracked.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.ralrivan.common.databinding.ToolbarBinding) bindings[5]
            );
        // These views were located through their tags during mapping; clearing the tags afterwards
        // leaves them unset on the bound views.
        this.buttonGoBack.setTag(null);
        this.continueBtn.setTag(null);
        this.femaleRadio.setTag(null);
        this.maleRadio.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.ralrivan.common.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.ralrivan.common.generated.callback.OnClickListener(this, 2);
        // Starts with a full refresh, so the first pass sets visibility, the toolbar model and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is tested by the listener mask and is part of the 0x6 view-model mask, so
                // every binding runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralrivan.common.ui.setup.SelectGenderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrivan.common.ui.setup.SelectGenderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rebinds visibility and the toolbar model but not the listeners, which read
            // mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, is watched; any other id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ralrivan.common.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralrivan.common.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrivan.common.ui.setup.SelectGenderViewModel viewModel = mViewModel;
        boolean viewModelHideBackButton = false;
        int viewModelHideBackButtonViewINVISIBLEViewGone = 0;
        int viewModelUpdateModeViewGoneViewVISIBLE = 0;
        com.ralrivan.common.models.ToolbarModel viewModelToolbarModel = null;
        boolean viewModelUpdateModeNot = false;
        boolean viewModelUpdateMode = false;

        // 0x6 covers a new view model (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


            // A null view model leaves false, false and null. That gives a visible back button, a
            // GONE toolbar and a null toolbar model.
            if (viewModel != null) {
                // read viewModel.updateMode
                viewModelUpdateMode = viewModel.getUpdateMode();
                // read viewModel.hideBackButton
                viewModelHideBackButton = viewModel.getHideBackButton();
                // read viewModel.toolbarModel
                viewModelToolbarModel = viewModel.getToolbarModel();
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelUpdateMode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHideBackButton) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read !viewModel.updateMode
            viewModelUpdateModeNot = !viewModelUpdateMode;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelUpdateModeNot) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read viewModel.updateMode ? View.VISIBLE : View.GONE
            viewModelUpdateModeViewGoneViewVISIBLE = ((viewModelUpdateMode) ? (View.VISIBLE) : (View.GONE));


            // read viewModel.hideBackButton ? viewModel.updateMode ? View.GONE : View.INVISIBLE : View.VISIBLE
            viewModelHideBackButtonViewINVISIBLEViewGone = ((viewModelHideBackButton) ? (((viewModelUpdateMode) ? (View.GONE) : (View.INVISIBLE))) : (View.VISIBLE));
        }
        // For example, hideBackButton true gives GONE with updateMode true and INVISIBLE with
        // updateMode false; hideBackButton false always gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonGoBack.setVisibility(viewModelHideBackButtonViewINVISIBLEViewGone);
            this.toolbar.setModel(viewModelToolbarModel);
            this.toolbar.getRoot().setVisibility(viewModelUpdateModeViewGoneViewVISIBLE);
        }
        // Listeners are attached only on a full refresh, since they never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.continueBtn.setOnClickListener(mCallback39);
            this.femaleRadio.setOnClickListener(mCallback38);
            this.maleRadio.setOnClickListener(mCallback37);
        }
        // Runs the toolbar's pending bindings inside this pass, after its model is set.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralrivan.common.ui.setup.SelectGenderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // 3 (continue) calls onContinueClicked; 1 (male) and 2 (female) call onGenderChanged with
        // the clicked view and the matching Gender. With no view model the click is ignored.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    {
                        viewModel.onContinueClicked();
                    }
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    {
                        // viewModel.onGenderChanged(callbackArg_0, com.ralrivan.common.models.Gender.MALE)
                        viewModel.onGenderChanged(callbackArg_0, com.ralrivan.common.models.Gender.MALE);
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    {
                        // viewModel.onGenderChanged(callbackArg_0, com.ralrivan.common.models.Gender.FEMALE)
                        viewModel.onGenderChanged(callbackArg_0, com.ralrivan.common.models.Gender.FEMALE);
                    }
                }
                break;
            }
        }
    }
}
