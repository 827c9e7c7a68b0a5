/*
 * Fills FragmentLoginBinding from an inflated fragment_login tree and keeps two views in step with
 * the LoginViewModel. buildNumber shows getBuildVersion, and passwordEditText is bound both ways
 * to getPassword and setPassword. A long of dirty flags records what changed: setters and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears those
 * bits and writes only the affected views. Text typed into the password field flows back through
 * an InverseBindingListener that is attached once, on the first pass. The username variable is
 * stored but drives no view here.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are absent because the root,
        // passwordEditText and buildNumber carry binding expressions, so they are found by their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.login_phone_input_container, 5);
        sViewsWithIds.put(R.id.login_country_code_picker, 6);
        sViewsWithIds.put(R.id.login_phone_input_layout, 7);
        sViewsWithIds.put(R.id.login_phone_input, 8);
        sViewsWithIds.put(R.id.email_input_layout, 9);
        sViewsWithIds.put(R.id.email_edit_text, 10);
        sViewsWithIds.put(R.id.password_input_layout, 11);
        sViewsWithIds.put(R.id.reset_password_txt, 12);
        sViewsWithIds.put(R.id.login, 13);
        sViewsWithIds.put(R.id.phone_email_toggle_btn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one slot per exposed or bound view, indexed 0 to 14 to match
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields of the model are watched, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.hbb20.CountryCodePicker) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.ToggleButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views, so other code does
        // not see them as ordinary view tags.
        this.buildNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEditText.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // By this point the field initializers have set every dirty bit and created the password
        // listener. invalidateAll narrows the bits to 0x4, which still covers both branches of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet the first pass refreshes everything. 0x4 & 0x6 is
                // nonzero, so both texts are written, and 0x4 & 0x4 is nonzero, so the text
                // watcher is attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The flags are read under the
            // same lock that the setters write them under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. A variable of the wrong class
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.username == variableId) {
            setUsername((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralrivan.common.ui.authorization.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsername(@Nullable java.lang.String Username) {
        // Unlike setViewModel, this sets no dirty bit and requests no rebind, so no view changes.
        this.mUsername = Username;
    }
    @Override
    public void setViewModel(@Nullable com.ralrivan.common.ui.authorization.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the two texts but not the watcher, because 0x2 & 0x4 is zero.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's own viewModel property are notified before the view update
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets fresh bits and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buildNumberJavaLangObjectNull = null;
        java.lang.String passwordEditTextandroidTextString = null;
        com.ralrivan.common.ui.authorization.LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel.getBuildVersion()
                java.lang.String viewModelGetBuildVersion = null;
                // read viewModel.getPassword()
                java.lang.String viewModelGetPassword = null;


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null model yields null for both texts, so the build number and password fields
                // are cleared instead of keeping old values.
                if (viewModelJavaLangObjectNull) {


                    viewModelGetBuildVersion = viewModel.getBuildVersion();
                    viewModelGetPassword = viewModel.getPassword();
                }
            buildNumberJavaLangObjectNull = viewModelGetBuildVersion;
            passwordEditTextandroidTextString = viewModelGetPassword;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildNumber, buildNumberJavaLangObjectNull);
            // Writing the model's password into the field would loop with the inverse listener,
            // but TextViewBindingAdapter.setText skips the write when the content already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, passwordEditTextandroidTextString);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on passes that carry bit 0x4, so the watcher is attached once rather than
            // on every view model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): username
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // viewModel
            com.ralrivan.common.ui.authorization.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The model is read on each change, not captured at bind time. Edits therefore reach
            // whichever model is current, and they are dropped while it is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
}
