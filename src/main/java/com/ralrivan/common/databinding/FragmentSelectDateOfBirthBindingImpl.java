/*
 * Binds the date-of-birth screen's views to a SelectDateOfBirthFragmentViewModel and to an
 * included toolbar binding. Changes reach the screen through one long of dirty bits. setViewModel,
 * invalidateAll and the LiveData observers each set a bit and request a rebind. executeBindings
 * then takes and clears the bits under the object lock and refreshes only the views whose mask is
 * hit. Day, month, year and the has-date flag come from observed LiveData, while update mode, the
 * back-button flag and the toolbar model are read by plain getters. Clicks on the two date views
 * and the main button come back through _internalCallbackOnClick, which forwards them to the view
 * model.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivan.common.BR;

/**
 * Acts as the Listener for the three click listeners built in the constructor, so each click
 * arrives in _internalCallbackOnClick with the numeric id that listener was given.
 */
public class FragmentSelectDateOfBirthBindingImpl extends FragmentSelectDateOfBirthBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 14 slots; the toolbar layout included at root slot 0 has its
        // binding stored at slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {com.ralrivan.common.R.layout.toolbar});
        // Views with these ids are found by id and placed at slots 9 to 13; they get no binding
        // expressions and are only handed to the superclass as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrivan.common.R.id.title, 9);
        sViewsWithIds.put(com.ralrivan.common.R.id.date_of_birth_label, 10);
        sViewsWithIds.put(com.ralrivan.common.R.id.month_label, 11);
        sViewsWithIds.put(com.ralrivan.common.R.id.day_label, 12);
        sViewsWithIds.put(com.ralrivan.common.R.id.year_label, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener with id 1, set on selectedDateViewLabels; ids 1 and 2 both end in onDateClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Listener with id 3, set on button, routed to onButtonClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Listener with id 2, set on selectedDateView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills the 14-slot array using the include and id tables,
     * and the private constructor then unpacks that array.
     */
    public FragmentSelectDateOfBirthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSelectDateOfBirthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching cases 0 to 4 in onFieldChange; each
        // bindings index here must match the slot mapBindings assigned to that view.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.ralrivan.common.databinding.ToolbarBinding) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // These views were located through their tags during mapping; clearing the tags afterwards
        // leaves them unset on the bound views.
        this.button.setTag(null);
        this.buttonGoBack.setTag(null);
        this.day.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.month.setTag(null);
        this.selectedDateView.setTag(null);
        this.selectedDateViewLabels.setTag(null);
        this.year.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.ralrivan.common.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.ralrivan.common.generated.callback.OnClickListener(this, 2);
        // Starts with a full refresh, so the first pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, which also drops the all-ones
                // start value; 0x40 is part of every mask in executeBindings, so everything is
                // rebound.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar keeps its own dirty flags, so it is invalidated separately before
        // this binding schedules its pass.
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
        // Pending work in the toolbar counts as well, since executeBindingsOn(toolbar) runs it as
        // part of this binding's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout; any other id returns false, so
        // callers can tell it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralrivan.common.ui.setup.SelectDateOfBirthFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrivan.common.ui.setup.SelectDateOfBirthFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass reread every view-model value, including the getters
            // that are not observed.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding itself that viewModel changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the toolbar too; LiveData-backed expressions are only observed
        // once a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration or setContainedBinding: 0
        // day, 1 year, 2 toolbar, 3 has-date, 4 month. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDayOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelYearOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.ralrivan.common.databinding.ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelHasDateSelectedLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMonthOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDayOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDayOfBirth, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelYearOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralrivan.common.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is tested by no mask in executeBindings; the toolbar's own work is
                    // done by executeBindingsOn(toolbar) at the end of every pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDateSelectedLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasDateSelectedLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMonthOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 day, 0x2 year, 0x4 toolbar, 0x8 has-date, 0x10 month, 0x20 view model, 0x40 full
     * refresh. Every mask includes 0x60, so a full refresh or a new view model rewrites all views.
     * For example, 0x61 (day) is hit by a day change alone or by either of those two bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDayOfBirthGetValue = null;
        com.ralrivan.common.ui.setup.SelectDateOfBirthFragmentViewModel viewModel = mViewModel;
        boolean viewModelHasDateSelectedLiveDataGetValueBoolean = false;
        java.lang.String viewModelUpdateModeStringConfirmStringNext = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYearOfBirth = null;
        java.lang.String year2String = null;
        int viewModelUpdateModeViewGoneViewVISIBLE = 0;
        com.ralrivan.common.models.ToolbarModel viewModelToolbarModel = null;
        boolean viewModelUpdateMode = false;
        boolean viewModelHideBackButton = false;
        int viewModelHideBackButtonViewINVISIBLEViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMonthOfBirth = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDayOfBirth = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasDateSelectedLiveData = null;
        java.lang.Boolean viewModelHasDateSelectedLiveDataGetValue = null;
        boolean viewModelUpdateModeNot = false;
        java.lang.String month2String = null;

        // 0x7b is every bit except the toolbar's 0x4, so a pass caused only by the toolbar skips
        // all view-model reads.
        if ((dirtyFlags & 0x7bL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayOfBirth
                        viewModelDayOfBirth = viewModel.getDayOfBirth();
                    }
                    // Observes the current day LiveData in slot 0 in place of any earlier one;
                    // with a null view model, null is passed and nothing is watched in that slot.
                    updateLiveDataRegistration(0, viewModelDayOfBirth);


                    if (viewModelDayOfBirth != null) {
                        // read viewModel.dayOfBirth.getValue()
                        viewModelDayOfBirthGetValue = viewModelDayOfBirth.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yearOfBirth
                        viewModelYearOfBirth = viewModel.getYearOfBirth();
                    }
                    // Slot 1 watches the year LiveData, whose value feeds the year text.
                    updateLiveDataRegistration(1, viewModelYearOfBirth);


                    if (viewModelYearOfBirth != null) {
                        // read viewModel.yearOfBirth.getValue()
                        year2String = viewModelYearOfBirth.getValue();
                    }
            }
            // Update mode, the back-button flag and the toolbar model are plain getter reads, not
            // observed; a later change to them shows only after setViewModel or invalidateAll sets
            // 0x20 or 0x40 again.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateMode
                        viewModelUpdateMode = viewModel.getUpdateMode();
                        // read viewModel.hideBackButton
                        viewModelHideBackButton = viewModel.getHideBackButton();
                        // read viewModel.toolbarModel
                        viewModelToolbarModel = viewModel.getToolbarModel();
                    }
                if((dirtyFlags & 0x1000L) != 0) {
                    if(viewModelUpdateMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(viewModelUpdateMode) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(viewModelHideBackButton) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read !viewModel.updateMode
                    viewModelUpdateModeNot = !viewModelUpdateMode;


                    // read viewModel.updateMode ? @string/confirm : @string/next
                    viewModelUpdateModeStringConfirmStringNext = ((viewModelUpdateMode) ? (button.getResources().getString(com.ralrivan.common.R.string.confirm)) : (button.getResources().getString(com.ralrivan.common.R.string.next)));
                if((dirtyFlags & 0x60L) != 0) {
                    if(viewModelUpdateModeNot) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.updateMode ? View.VISIBLE : View.GONE
                viewModelUpdateModeViewGoneViewVISIBLE = ((viewModelUpdateMode) ? (View.VISIBLE) : (View.GONE));


                // read viewModel.hideBackButton ? viewModel.updateMode ? View.GONE : View.INVISIBLE : View.VISIBLE
                viewModelHideBackButtonViewINVISIBLEViewGone = ((viewModelHideBackButton) ? (((viewModelUpdateMode) ? (View.GONE) : (View.INVISIBLE))) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDateSelectedLiveData
                        viewModelHasDateSelectedLiveData = viewModel.getHasDateSelectedLiveData();
                    }
                    // Slot 3 watches the has-date flag, which drives whether the button is
                    // enabled.
                    updateLiveDataRegistration(3, viewModelHasDateSelectedLiveData);


                    if (viewModelHasDateSelectedLiveData != null) {
                        // read viewModel.hasDateSelectedLiveData.getValue()
                        viewModelHasDateSelectedLiveDataGetValue = viewModelHasDateSelectedLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasDateSelectedLiveData.getValue())
                    viewModelHasDateSelectedLiveDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasDateSelectedLiveDataGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthOfBirth
                        viewModelMonthOfBirth = viewModel.getMonthOfBirth();
                    }
                    // Slot 4 watches the month LiveData.
                    updateLiveDataRegistration(4, viewModelMonthOfBirth);


                    if (viewModelMonthOfBirth != null) {
                        // read viewModel.monthOfBirth.getValue()
                        month2String = viewModelMonthOfBirth.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // hideBackButton true gives GONE in update mode and INVISIBLE otherwise (INVISIBLE
            // still takes layout space); false gives VISIBLE. For example, hide=true and
            // update=false yields INVISIBLE.
            this.buttonGoBack.setVisibility(viewModelHideBackButtonViewINVISIBLEViewGone);
            this.toolbar.setModel(viewModelToolbarModel);
            // The toolbar is shown only in update mode and is GONE otherwise.
            this.toolbar.getRoot().setVisibility(viewModelUpdateModeViewGoneViewVISIBLE);
        }
        // Listeners never change, so they are attached only on a full refresh; they read
        // mViewModel at click time rather than capturing it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback10);
            this.selectedDateView.setOnClickListener(mCallback9);
            this.selectedDateViewLabels.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // safeUnbox turns a null Boolean into false, so the button stays disabled while there
            // is no LiveData, no value, or false.
            this.button.setEnabled(viewModelHasDateSelectedLiveDataGetValueBoolean);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The label is the confirm string in update mode and the next string otherwise, both
            // read from the button's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelUpdateModeStringConfirmStringNext);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, viewModelDayOfBirthGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month, month2String);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year, year2String);
        }
        // Runs the toolbar's own pending bindings inside this pass, after its model and visibility
        // are set above.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ralrivan.common.ui.setup.SelectDateOfBirthFragmentViewModel viewModel = mViewModel;



        // sourceId is the id given to each listener in the constructor: 1 (labels) and 2 (date
        // view) both call onDateClicked, and 3 (button) calls onButtonClicked. With no view model
        // the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    {
                        viewModel.onDateClicked();
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    {
                        viewModel.onButtonClicked();
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    {
                        viewModel.onDateClicked();
                    }
                }
                break;
            }
        }
    }
}
