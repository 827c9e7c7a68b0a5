/*
 * Concrete binding for fragment_reset_password. The verification code and new password fields are
 * bound both ways to the ResetPasswordViewModel: a new view model or a full refresh writes its
 * values into the fields, and text typed into them flows back through InverseBindingListeners
 * attached once, on the first pass. The close icon, the reset button and the back-to-login link
 * call close, onResetClicked and onLoginClicked through _internalCallbackOnClick. The lock image
 * and the two input layouts are found by id.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 5 hold the views with expressions, found by binding tag; these three carry none.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ralrivan.common.R.id.lock_image, 6);
    sViewsWithIds.put(com.ralrivan.common.R.id.verification_code_password_input_layout, 7);
    sViewsWithIds.put(com.ralrivan.common.R.id.new_password_input_layout, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        );
    this.backToLoginTxt.setTag(null);
    this.ivClose.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.newPasswordEditText.setTag(null);
    this.resetPasswordButton.setTag(null);
    this.verificationCodeEditText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
    mCallback5 = new com.ralrivan.common.generated.callback.OnClickListener(this, 2);
    mCallback6 = new com.ralrivan.common.generated.callback.OnClickListener(this, 3);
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
      setViewModel((com.ralrivan.common.ui.authorization.ResetPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralrivan.common.ui.authorization.ResetPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelVerificationCode = null;
    java.lang.String viewModelNewPassword = null;
    com.ralrivan.common.ui.authorization.ResetPasswordViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.verificationCode
                viewModelVerificationCode = viewModel.getVerificationCode();
                // read viewModel.newPassword
                viewModelNewPassword = viewModel.getNewPassword();
            }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.backToLoginTxt.setOnClickListener(mCallback6);
        this.ivClose.setOnClickListener(mCallback4);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEditTextandroidTextAttrChanged);
        this.resetPasswordButton.setOnClickListener(mCallback5);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeEditTextandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // setText skips the write when the field already shows the same text, so this does not
        // loop with the inverse listeners.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEditText, viewModelNewPassword);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCodeEditText, viewModelVerificationCode);
    }
  }
  private InverseBindingListener newPasswordEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.newPassword
      //         is viewModel.setNewPassword((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEditText);
      // localize variables for thread safety
      // viewModel
      com.ralrivan.common.ui.authorization.ResetPasswordViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




          viewModel.setNewPassword(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener verificationCodeEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.verificationCode
      //         is viewModel.setVerificationCode((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCodeEditText);
      // localize variables for thread safety
      // viewModel
      com.ralrivan.common.ui.authorization.ResetPasswordViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




          viewModel.setVerificationCode(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.ralrivan.common.ui.authorization.ResetPasswordViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // 1 is the close icon, 2 the reset button and 3 the back-to-login link. With no view model
    // the click is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (!viewModelJavaLangObjectNull) {
        return;
    }
    switch(sourceId) {
        case 1: {
            viewModel.close();
            break;
        }
        case 2: {
            viewModel.onResetClicked();
            break;
        }
        case 3: {
            viewModel.onLoginClicked();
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
