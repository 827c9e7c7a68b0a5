/*
 * Binds the weight-selection screen's views to a SelectWeightViewModel and to an included toolbar
 * layout. A bitmask of dirty flags records what has changed: 0x1 means the toolbar binding
 * changed, 0x2 means a new view model was set, and 0x4 means a full invalidation. Setters and
 * invalidateAll set these bits and request a rebind. Later, executeBindings snapshots and clears
 * the bits, reads updateMode, hideBackButton and toolbarModel, and pushes visibility, button text
 * and the toolbar model onto the views. Clicks on the two radio buttons return through
 * _internalCallbackOnClick, which routes them to the view model by source id.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

/**
 * Concrete binding that also receives the click callbacks created in its constructor, through
 * OnClickListener.Listener.
 */
public class FragmentSelectWeightBindingImpl extends FragmentSelectWeightBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding has eleven slots in all. Slot 0 is the root, slots 1 to 5 are views with
        // binding expressions, slot 6 is the toolbar include placed under slot 0, and slots 7 to
        // 10 are plain views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {R.layout.toolbar});
        // These views carry an id but no binding expression, and mapBindings puts each one into
        // the slot given here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.weight_label, 8);
        sViewsWithIds.put(R.id.select_weight_main_label, 9);
        sViewsWithIds.put(R.id.select_weight_edit_text_main, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Both callbacks are created once in the constructor with source ids 2 and 1. mCallback29 goes
     * on the imperial button and mCallback28 on the metric one.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public FragmentSelectWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eleven-slot array from the inflated root, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSelectWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included toolbar binding, whose changes
        // arrive in onFieldChange as field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.ralrivan.common.databinding.ToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags the layout used to mark these views for mapBindings; setRootTag then
        // attaches this binding to the root view.
        this.buttonGoBack.setTag(null);
        this.buttonNext.setTag(null);
        this.container.setTag(null);
        this.selectWeightRbImperial.setTag(null);
        this.selectWeightRbMetric.setTag(null);
        this.selectWeightRgMetric.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.ralrivan.common.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation flag, so the first executeBindings pass binds everything,
        // including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every block in executeBindings already runs
                // when 0x4 is set.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so its own bindings are recomputed on the next
        // pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts whether it sits in this binding or in the included toolbar.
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
        // Only BR.viewModel is accepted; any other id leaves state unchanged and returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralrivan.common.ui.setup.SelectWeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrivan.common.ui.setup.SelectWeightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, and requestRebind then schedules executeBindings, which
            // reads every view model value again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included toolbar binding observe lifecycle-aware data with
        // the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is handled here; every other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ralrivan.common.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralrivan.common.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. No block below tests that bit; the
        // toolbar's values are refreshed through executeBindingsOn instead.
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
            // Snapshot and clear happen under the lock, so flags set while binding runs trigger a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHideBackButtonViewModelUpdateModeViewGONEViewINVISIBLEViewVISIBLE = 0;
        int viewModelUpdateModeViewGONEViewINVISIBLE = 0;
        boolean viewModelHideBackButton = false;
        java.lang.String viewModelUpdateModeButtonNextAndroidStringConfirmButtonNextAndroidStringNext = null;
        int viewModelUpdateModeViewVISIBLEViewGONE = 0;
        // Read once into a local, so a concurrent setViewModel cannot swap the model between the
        // null check and the reads.
        com.ralrivan.common.ui.setup.SelectWeightViewModel viewModel = mViewModel;
        com.ralrivan.common.models.ToolbarModel viewModelToolbarModel = null;
        boolean viewModelUpdateMode = false;
        int viewModelUpdateModeViewGONEViewVISIBLE = 0;

        // Runs for a new view model (0x2) or a full invalidation (0x4). With a null view model the
        // defaults stay: updateMode and hideBackButton are false and the toolbar model is null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.updateMode
                    viewModelUpdateMode = viewModel.getUpdateMode();
                    // read viewModel.hideBackButton
                    viewModelHideBackButton = viewModel.getHideBackButton();
                    // read viewModel.toolbarModel
                    viewModelToolbarModel = viewModel.getToolbarModel();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelUpdateMode) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(viewModelUpdateMode) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelHideBackButton) {
                            // Bit 0x400 marks a hidden back button, the only case in which the
                            // updateMode GONE/INVISIBLE choice below is needed.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.updateMode ? buttonNext.getResources().getString(R.string.confirm) : buttonNext.getResources().getString(R.string.next)
                viewModelUpdateModeButtonNextAndroidStringConfirmButtonNextAndroidStringNext = ((viewModelUpdateMode) ? (buttonNext.getResources().getString(R.string.confirm)) : (buttonNext.getResources().getString(R.string.next)));
                // read viewModel.updateMode ? View.GONE : View.VISIBLE
                viewModelUpdateModeViewGONEViewVISIBLE = ((viewModelUpdateMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x6L) != 0) {
                    if(!viewModelUpdateMode) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read !viewModel.updateMode ? View.GONE : View.VISIBLE
                viewModelUpdateModeViewVISIBLEViewGONE = ((!viewModelUpdateMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // read viewModel.updateMode ? View.GONE : View.INVISIBLE, only needed while the back button is hidden
        if ((dirtyFlags & 0x400L) != 0) {
                viewModelUpdateModeViewGONEViewINVISIBLE = ((viewModelUpdateMode) ? (android.view.View.GONE) : (android.view.View.INVISIBLE));
        }

        // Example: hideBackButton true with updateMode false gives INVISIBLE, so the button keeps
        // its space. With updateMode true it becomes GONE, and with hideBackButton false it is
        // VISIBLE whatever updateMode is.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.hideBackButton ? (viewModel.updateMode ? View.GONE : View.INVISIBLE) : View.VISIBLE
                viewModelHideBackButtonViewModelUpdateModeViewGONEViewINVISIBLEViewVISIBLE = ((viewModelHideBackButton) ? (viewModelUpdateModeViewGONEViewINVISIBLE) : (android.view.View.VISIBLE));
        }
        // With a null view model, this pass shows the back button, sets the next label, shows the
        // radio group and hides the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonGoBack.setVisibility(viewModelHideBackButtonViewModelUpdateModeViewGONEViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonNext, viewModelUpdateModeButtonNextAndroidStringConfirmButtonNextAndroidStringNext);
            // Update mode hides the unit radio group and shows the toolbar, the reverse of the
            // normal flow.
            this.selectWeightRgMetric.setVisibility(viewModelUpdateModeViewGONEViewVISIBLE);
            this.toolbar.getRoot().setVisibility(viewModelUpdateModeViewVISIBLEViewGONE);
            this.toolbar.setModel(viewModelToolbarModel);
        }
        // The listeners never change, so they are attached only on a full invalidation, such as
        // the one from the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.selectWeightRbImperial.setOnClickListener(mCallback29);
            this.selectWeightRbMetric.setOnClickListener(mCallback28);
        }
        // Always runs, so the toolbar's pending bindings, including a newly set model, are applied
        // in the same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        switch(sourceId) {
            // Source ids match the constructor: 2 comes from the imperial radio button and 1 from
            // the metric one. A click made while no view model is set is ignored.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ralrivan.common.ui.setup.SelectWeightViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);


                if (viewModelNotNull) {




                    viewModel.onImperialChosen();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ralrivan.common.ui.setup.SelectWeightViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);


                if (viewModelNotNull) {




                    viewModel.onMetricChosen();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
