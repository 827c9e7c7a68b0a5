/*
 * Concrete binding for fragment_setup_concrete_goal. It shows the view model's current value and
 * goal value (two LiveData strings) in their edit texts, shows the delete button and the "update"
 * label on the add button only while isEditing is true, and wires the add button to onSetGoal and
 * the delete button to onDeleteGoal. The three LiveData fields are registered as local fields, so
 * each change sets its own dirty bit and only the views that depend on it are written again. The
 * goal text the user types goes to the view model through the fragment, not through this binding.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

public class FragmentSetupConcreteGoalBindingImpl extends FragmentSetupConcreteGoalBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root constraint layout; slots 1 to 4 (the two buttons and the two edit
        // texts) carry expressions and are found by their binding tags; the rest by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.concrete_goal_seperator, 5);
        sViewsWithIds.put(R.id.measure_label, 6);
        sViewsWithIds.put(R.id.textView2, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSetupConcreteGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSetupConcreteGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 currentMeasureStr, 1 goalValueStr, 2 isEditing.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.addOrEditBtn.setTag(null);
        this.constraintLayout.setTag(null);
        this.deleteGoalBtn.setTag(null);
        this.goalEditText.setTag(null);
        this.measureEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ralrivan.common.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((com.ralrivan.common.ui.addGoals.SetupConcreteGoalFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralrivan.common.ui.addGoals.SetupConcreteGoalFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in every read mask below, so a new view model re-registers all three
            // LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentMeasureStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoalValueStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEditing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMeasureStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentMeasureStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoalValueStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGoalValueStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentMeasureStr = null;
        java.lang.String viewModelCurrentMeasureStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGoalValueStr = null;
        java.lang.String viewModelGoalValueStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditing = null;
        java.lang.Boolean viewModelIsEditingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValue = false;
        int viewModelIsEditingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelIsEditingAddOrEditBtnText = null;
        com.ralrivan.common.ui.addGoals.SetupConcreteGoalFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentMeasureStr
                        viewModelCurrentMeasureStr = viewModel.getCurrentMeasureStr();
                    }
                    updateLiveDataRegistration(0, viewModelCurrentMeasureStr);


                    if (viewModelCurrentMeasureStr != null) {
                        // read viewModel.currentMeasureStr.getValue()
                        viewModelCurrentMeasureStrGetValue = viewModelCurrentMeasureStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goalValueStr
                        viewModelGoalValueStr = viewModel.getGoalValueStr();
                    }
                    updateLiveDataRegistration(1, viewModelGoalValueStr);


                    if (viewModelGoalValueStr != null) {
                        // read viewModel.goalValueStr.getValue()
                        viewModelGoalValueStrGetValue = viewModelGoalValueStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditing
                        viewModelIsEditing = viewModel.isEditing();
                    }
                    updateLiveDataRegistration(2, viewModelIsEditing);


                    if (viewModelIsEditing != null) {
                        // read viewModel.isEditing.getValue()
                        viewModelIsEditingGetValue = viewModelIsEditing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditingGetValue);


                    // An unset isEditing unboxes to false: no delete button, and the add label.
                    viewModelIsEditingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelIsEditingAddOrEditBtnText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValue) ? (addOrEditBtn.getResources().getString(R.string.update_goal)) : (addOrEditBtn.getResources().getString(R.string.add_goal)));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addOrEditBtn, viewModelIsEditingAddOrEditBtnText);
            this.deleteGoalBtn.setVisibility(viewModelIsEditingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setText leaves the field alone when it already shows this text, so the echo of
            // what the user typed does not move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalEditText, viewModelGoalValueStrGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measureEditText, viewModelCurrentMeasureStrGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.addOrEditBtn.setOnClickListener(mCallback1);
            this.deleteGoalBtn.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ralrivan.common.ui.addGoals.SetupConcreteGoalFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSetGoal();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ralrivan.common.ui.addGoals.SetupConcreteGoalFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDeleteGoal();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentMeasureStr
        flag 1 (0x2L): viewModel.goalValueStr
        flag 2 (0x4L): viewModel.isEditing
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
