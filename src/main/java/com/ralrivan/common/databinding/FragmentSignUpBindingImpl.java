/*
 * Concrete binding for fragment_sign_up. The name, last name, email and password fields are bound
 * both ways to the SignUpViewModel: a new view model or a full refresh writes its values into the
 * fields, and typed text flows back through InverseBindingListeners attached once, on the first
 * pass. The terms and age check boxes report their state to onTermsAcceptedChecked and
 * onAgeAcceptedChecked, the log-in link calls onLoginClicked, and the build number shows
 * buildVersion. The other inputs, the toggle, the picker and the sign-up button are found by id and
 * wired by the fragment.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

/**
 * Implements both generated callback Listener interfaces. The three listener objects built in the
 * constructor are given this binding and an id, and clicks and check changes then reach the
 * _internalCallback methods below with that id as sourceId.
 */
public class FragmentSignUpBindingImpl extends FragmentSignUpBinding implements com.ralrivan.common.generated.callback.OnCheckedChangeListener.Listener, com.ralrivan.common.generated.callback.OnClickListener.Listener {

  /**
   * Null tells mapBindings that this layout has no included layouts to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 8 hold the views with expressions, found by binding tag; these carry none.
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot in the bindings array that mapBindings fills. Slots 9
    // to 20 must match the indices the private constructor casts, or a view lands in the wrong
    // field or fails its cast.
    sViewsWithIds.put(com.ralrivan.common.R.id.ivClose, 9);
    sViewsWithIds.put(com.ralrivan.common.R.id.name_input_layout, 10);
    sViewsWithIds.put(com.ralrivan.common.R.id.last_name_input_layout, 11);
    sViewsWithIds.put(com.ralrivan.common.R.id.phone_email_toggle_btn, 12);
    sViewsWithIds.put(com.ralrivan.common.R.id.email_input_layout, 13);
    sViewsWithIds.put(com.ralrivan.common.R.id.phone_input_container, 14);
    sViewsWithIds.put(com.ralrivan.common.R.id.country_code_picker, 15);
    sViewsWithIds.put(com.ralrivan.common.R.id.phone_input_layout, 16);
    sViewsWithIds.put(com.ralrivan.common.R.id.phone_input, 17);
    sViewsWithIds.put(com.ralrivan.common.R.id.password_input_layout, 18);
    sViewsWithIds.put(com.ralrivan.common.R.id.accept_terms_text_view, 19);
    sViewsWithIds.put(com.ralrivan.common.R.id.sign_up_btn, 20);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  // listeners
  @Nullable
  private final android.widget.CompoundButton.OnCheckedChangeListener mCallback35;
  /**
   * Listener for the age check box, made with id 2.
   */
  @Nullable
  private final android.widget.CompoundButton.OnCheckedChangeListener mCallback36;
  /**
   * Listener for the log-in link, made with id 3.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback42;

  /**
   * The array size 21 covers slots 0 to 20: slot 0 is the root ScrollView, slots 1 to 8 are the
   * tagged views with expressions, and slots 9 to 20 come from sViewsWithIds.
   */
  public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields; it matches onFieldChange, which never reports
    // a change. The views follow in the base class's parameter order, each cast from its slot.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.hbb20.CountryCodePicker) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (android.widget.ImageView) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[18]
        , (android.widget.ToggleButton) bindings[12]
        , (com.google.android.material.textfield.TextInputEditText) bindings[17]
        , (android.widget.LinearLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (androidx.appcompat.widget.AppCompatButton) bindings[20]
        );
    // Clears the tags that let mapBindings locate these views, leaving each view's tag free once
    // mapping is done.
    this.acceptTermsCheckBox.setTag(null);
    this.ageCheckBox.setTag(null);
    this.buildNumber.setTag(null);
    this.emailInput.setTag(null);
    this.lastNameInput.setTag(null);
    this.loginTxt.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.nameInput.setTag(null);
    this.passwordInput.setTag(null);
    // Stores this binding on the root view so that a later lookup of the binding from that view
    // finds this instance.
    setRootTag(root);
    // listeners
    mCallback35 = new com.ralrivan.common.generated.callback.OnCheckedChangeListener(this, 1);
    // Ids 1, 2 and 3 are the sourceId values matched in the _internalCallback methods; changing
    // one here means changing it there too.
    mCallback36 = new com.ralrivan.common.generated.callback.OnCheckedChangeListener(this, 2);
    mCallback42 = new com.ralrivan.common.generated.callback.OnClickListener(this, 3);
    // Sets flag 0x2, so the first binding pass attaches every listener and also writes the view
    // model's values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock is the same one executeBindings takes to read and clear the flags, so a flag set
    // from another thread is not lost between that read and the clear.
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
      setViewModel((com.ralrivan.common.ui.authorization.SignUpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralrivan.common.ui.authorization.SignUpViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Schedules a binding pass rather than running it here; the fields change only when
    // executeBindings runs.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a flag set while this pass runs stays
    // set and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These stay null when there is no view model, and setText then writes null into each field.
    java.lang.String viewModelName = null;
    java.lang.String viewModelLastName = null;
    java.lang.String viewModelEmail = null;
    java.lang.String viewModelPassword = null;
    java.lang.String viewModelBuildVersion = null;
    // mViewModel is read once so that the whole pass uses one instance even if setViewModel runs
    // meanwhile.
    com.ralrivan.common.ui.authorization.SignUpViewModel viewModel = mViewModel;

    // Either flag forces a re-read. After setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 1,
    // so values are read while the listener block below is skipped.
    if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.lastName
                viewModelLastName = viewModel.getLastName();
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
                // read viewModel.password
                viewModelPassword = viewModel.getPassword();
                // read viewModel.buildVersion
                viewModelBuildVersion = viewModel.getBuildVersion();
            }
    }
    // Only invalidateAll sets 0x2, so listeners are attached on the first pass and again on each
    // full refresh, but not on a plain view model change.
    if ((dirtyFlags & 0x2L) != 0) {

        // The inverse listener is null, so the checked state is never written back into the view
        // model; only the callback reports it.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.acceptTermsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback35, (androidx.databinding.InverseBindingListener)null);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ageCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback36, (androidx.databinding.InverseBindingListener)null);
        this.loginTxt.setOnClickListener(mCallback42);
        // Only the after-change slot gets a listener: each edit of the name field calls
        // nameInputandroidTextAttrChanged.onChange, which writes the text into the view model.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The build number is one-way: it shows buildVersion and nothing flows back.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildNumber, viewModelBuildVersion);
        // setText skips the write when the field already shows the same text, so these do not
        // loop with the inverse listeners.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
    }
  }
  /**
   * Reads the field's current text and passes it to setName. This runs on every edit, so the model
   * receives each intermediate value, not just the final one.
   */
  private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.name
      //         is viewModel.setName((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
      // localize variables for thread safety
      // viewModel
      com.ralrivan.common.ui.authorization.SignUpViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      // With no view model the typed text is dropped; once setViewModel runs, the next pass
      // overwrites the field with the model's own name, unless the two are already equal.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




          viewModel.setName(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  /**
   * Same shape as the name listener, feeding setLastName from the last name field.
   */
  private InverseBindingListener lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.lastName
      //         is viewModel.setLastName((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
      // localize variables for thread safety
      // viewModel
      com.ralrivan.common.ui.authorization.SignUpViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




          viewModel.setLastName(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  /**
   * Same shape, feeding setEmail from the email field.
   */
  private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.email
      //         is viewModel.setEmail((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
      // localize variables for thread safety
      // viewModel
      com.ralrivan.common.ui.authorization.SignUpViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




          viewModel.setEmail(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  /**
   * Same shape, feeding setPassword from the password field.
   */
  private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.password
      //         is viewModel.setPassword((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
      // localize variables for thread safety
      // viewModel
      com.ralrivan.common.ui.authorization.SignUpViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




          viewModel.setPassword(((java.lang.String) (callbackArg_0)));
      }
    }
  };
  // callback impls
  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    com.ralrivan.common.ui.authorization.SignUpViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // 1 is the terms check box and 2 the age check box; with no view model the change is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (!viewModelJavaLangObjectNull) {
        return;
    }
    // Any sourceId other than 1 or 2 falls through and does nothing.
    switch(sourceId) {
        case 1: {
            // callbackArg_1 is the new checked state, so unchecking the box reports false.
            viewModel.onTermsAcceptedChecked(callbackArg_1);
            break;
        }
        case 2: {
            viewModel.onAgeAcceptedChecked(callbackArg_1);
            break;
        }
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.ralrivan.common.ui.authorization.SignUpViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Without a view model the click is ignored.
    if (viewModelJavaLangObjectNull) {


        viewModel.onLoginClicked();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
