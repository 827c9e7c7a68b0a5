/*
 * Keeps four text inputs and a ChangeEmailViewModel in step in both directions. executeBindings
 * copies the view model's confirm-email, new-email, confirm-password and new-password values into
 * the matching edit texts, and on a full invalidation it also attaches text watchers. Each watcher
 * fires one of the InverseBindingListener fields below, which reads the field's current text and
 * passes it to the view model's setter. Values move from the view model to the screen only when
 * setViewModel or invalidateAll sets a flag, because no observable fields are registered.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

public class FragmentChangeEmailBindingImpl extends FragmentChangeEmailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Covers slots 5 to 9 (the four input layouts and the button). Slot 0 is the root
        // ScrollView and slots 1 to 4 are the four edit texts. Those five are located without ids,
        // and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_email_input_layout, 5);
        sViewsWithIds.put(R.id.confirm_new_email_layout, 6);
        sViewsWithIds.put(R.id.new_password_input_layout, 7);
        sViewsWithIds.put(R.id.new_password_confirmation_input_layout, 8);
        sViewsWithIds.put(R.id.changeEmail, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmNewEmailEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the watcher on confirmNewEmailEditText after each text change. Reading
        // mViewModel once into a local means the null check and the setter call always see the
        // same object. With no view model set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmEmail
            //         is viewModel.setConfirmEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmNewEmailEditText);
            // localize variables for thread safety
            // viewModel
            com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setConfirmEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for newEmailEditText, feeding setNewEmail. The listeners are created at field
     * initialization, before the constructor body runs, so they already exist when the first
     * executeBindings pass attaches them.
     */
    private androidx.databinding.InverseBindingListener newEmailEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newEmail
            //         is viewModel.setNewEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newEmailEditText);
            // localize variables for thread safety
            // viewModel
            com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNewEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Pushes newPasswordConfirmationEditText's text to setConfirmPassword, not to the new-password
     * setter, because the view name and the view model property name differ.
     */
    private androidx.databinding.InverseBindingListener newPasswordConfirmationEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            //         is viewModel.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordConfirmationEditText);
            // localize variables for thread safety
            // viewModel
            com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setConfirmPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Pushes newPasswordEditText's text to setNewPassword. As with the others, an edit made while
     * the view model is null is dropped and is not replayed when one is set later.
     */
    private androidx.databinding.InverseBindingListener newPasswordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            //         is viewModel.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEditText);
            // localize variables for thread safety
            // viewModel
            com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNewPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentChangeEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChangeEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // newEmailEditText is slot 1 and confirmNewEmailEditText is slot 2, while
        // newPasswordEditText is slot 3 and the confirmation field is slot 4. Swapping these casts
        // would cross the two-way links.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        this.confirmNewEmailEditText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.newEmailEditText.setTag(null);
        this.newPasswordConfirmationEditText.setTag(null);
        this.newPasswordEditText.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, the only flag that attaches the text watchers. Without this call, user
        // edits would never reach the view model.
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
            setViewModel((com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only flag 0x1 is set, so a new view model refreshes the four texts but keeps the
            // watchers from the first pass. Those watchers read mViewModel on each change and so
            // follow the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered (the local field count is 0),
        // so view model property changes never trigger a rebind by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a setViewModel during the rest of this pass sets the
            // flag again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmEmailGet = null;
        java.lang.String viewModelNewPasswordGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        java.lang.String viewModelNewEmailGet = null;
        com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all four values stay null, so setText clears every field.
                if (viewModel != null) {
                    // read viewModel.confirmEmail
                    viewModelConfirmEmailGet = viewModel.getConfirmEmail();
                    // read viewModel.newPassword
                    viewModelNewPasswordGet = viewModel.getNewPassword();
                    // read viewModel.confirmPassword
                    viewModelConfirmPasswordGet = viewModel.getConfirmPassword();
                    // read viewModel.newEmail
                    viewModelNewEmailGet = viewModel.getNewEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a field alone when its text already matches.
            // Writing back a value the watcher just stored therefore does not reset the cursor or
            // fire the listener again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmNewEmailEditText, viewModelConfirmEmailGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newEmailEditText, viewModelNewEmailGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordConfirmationEditText, viewModelConfirmPasswordGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEditText, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidation. The watcher wraps the inverse listener so that
            // every edit calls its onChange, and the null callbacks mean no other text hooks are
            // installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmNewEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmNewEmailEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newEmailEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordConfirmationEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordConfirmationEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
