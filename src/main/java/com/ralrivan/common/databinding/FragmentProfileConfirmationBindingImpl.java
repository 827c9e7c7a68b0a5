/*
 * Concrete binding for fragment_profile_confirmation. The confirm button's click calls the view
 * model's onConfirmButtonClicked through _internalCallbackOnClick, and the go-back button is
 * INVISIBLE while the view model's hideBackButton is true and VISIBLE otherwise. hideBackButton is
 * a plain getter, read on the pass after setViewModel or invalidateAll.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

/**
 * Implements OnClickListener.Listener from the callback package, so _internalCallbackOnClick
 * receives clicks from mCallback3 along with its source id 1.
 */
public class FragmentProfileConfirmationBindingImpl extends FragmentProfileConfirmationBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views are mapped by id; both buttons reach slots 1 and 2 through their binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public FragmentProfileConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, confirmButton at 1, buttonGoBack at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentProfileConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's order, go-back first, so slot 2 comes before slot
    // 1; swapping them would wire the visibility and the click listener to the wrong buttons.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
    // Clears the binding tags on the buttons and the root once they are mapped.
    this.buttonGoBack.setTag(null);
    this.confirmButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
    // Runs after mCallback3 is assigned, so the pass it schedules finds the listener ready to
    // attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the flag for bindings tied to no variable, such as the click listener;
        // executeBindings still recomputes visibility on 0x2 because it tests 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, from setViewModel or invalidateAll, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.viewModel returns false; a value that is not a
    // ProfileConfirmationViewModel throws ClassCastException at the cast below.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralrivan.common.ui.setup.ProfileConfirmationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralrivan.common.ui.setup.ProfileConfirmationViewModel ViewModel) {
    // Stored before the flag is set, so the pass requested below reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps bits already pending, such as 0x2 from invalidateAll, so one pass can apply both.
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners on this binding that viewModel changed.
    notifyPropertyChanged(BR.viewModel);
    // The pass runs later, not here, so several setViewModel calls before it collapse into one
    // pass with the last model.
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
      // Copying and resetting under the lock means a setViewModel that arrives mid-pass sets bits
      // for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
    com.ralrivan.common.ui.setup.ProfileConfirmationViewModel viewModel = mViewModel;
    boolean viewModelHideBackButton = false;
    int viewModelHideBackButtonViewINVISIBLEViewVISIBLE = 0;

    // Example: flags 0x2 with no model yet give hideBackButton false and so VISIBLE; flags 0x1
    // with a model whose hideBackButton is true give INVISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves hideBackButton false, so the go-back button shows.
            if (viewModel != null) {
                // read viewModel.hideBackButton
                viewModelHideBackButton = viewModel.getHideBackButton();
            }


            // read viewModel.hideBackButton ? View.INVISIBLE : View.VISIBLE
            viewModelHideBackButtonViewINVISIBLEViewVISIBLE = ((viewModelHideBackButton) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.buttonGoBack.setVisibility(viewModelHideBackButtonViewINVISIBLEViewVISIBLE);
    }
    // The listener is attached only when 0x2 is set; setViewModel's 0x1 alone does not re-attach
    // it, and it need not be, since mCallback3 reads mViewModel when the click happens.
    if ((dirtyFlags & 0x2L) != 0) {

        this.confirmButton.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.ralrivan.common.ui.setup.ProfileConfirmationViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is not checked because mCallback3, id 1, is the only callback routed here; the
    // local copy keeps the null check and the call on the same model.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        // With no model set, a click on confirm does nothing.
        viewModel.onConfirmButtonClicked();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
