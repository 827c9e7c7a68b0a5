/*
 * Wires the height screen to its SelectHeightViewModel by tracking changes in a bit mask and
 * reapplying only the affected views when executeBindings runs. Bit 0x1 marks the observed
 * toolbar, 0x2 a new model and 0x4 a full refresh, which also installs the radio-button click
 * listeners. setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * snapshots and clears the mask under the lock, computes visibility and button text from the
 * model, then rebinds the toolbar. Clicks on the two unit buttons come back through
 * _internalCallbackOnClick and are routed to the current model by source id.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

public class FragmentSelectHeightBindingImpl extends FragmentSelectHeightBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots: index 0 is the root container, which includes the toolbar layout into slot
    // 6; slots 1 to 5 are tagged views and 7 to 12 are the id-only views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {6},
        new int[] {R.layout.toolbar});
    // Maps views that only carry an id to their slot, so the constructor can cast them by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.height_label, 8);
    sViewsWithIds.put(R.id.select_height_main_label, 9);
    sViewsWithIds.put(R.id.select_height_edit_text_main, 10);
    sViewsWithIds.put(R.id.select_height_additional_label, 11);
    sViewsWithIds.put(R.id.select_height_edit_text_additional, 12);
  }
  // variables
  private final com.ralrivan.common.generated.callback.OnClickListener mCallback40;
  private final com.ralrivan.common.generated.callback.OnClickListener mCallback41;

  public FragmentSelectHeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentSelectHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, the toolbar at field 0; each array index must
    // match the slot assigned in the static block.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        , (android.widget.RadioGroup) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (com.ralrivan.common.databinding.ToolbarBinding) bindings[6]
        );
    // Clears the marker tags these views carried; setRootTag then points the root's tag at this
    // binding.
    this.buttonGoBack.setTag(null);
    this.buttonNext.setTag(null);
    this.container.setTag(null);
    this.selectHeightRbImperial.setTag(null);
    this.selectHeightRbMetric.setTag(null);
    this.selectHeightRgMetric.setTag(null);
    setRootTag(root);
    // listeners
    mCallback40 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
    mCallback41 = new com.ralrivan.common.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only the full-refresh bit is set, but executeBindings tests 0x6, so this bit alone also
    // recomputes every model-driven view; the toolbar is invalidated so both refresh together.
    synchronized(this) {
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
    // A pending toolbar rebind counts as pending here, since executeBindings always forwards to
    // the toolbar.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralrivan.common.ui.setup.SelectHeightViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The model is stored before bit 0x2 is set, so the rebind reads the new value; null is accepted
   * and makes the views fall back to their defaults.
   */
  public void setViewModel(@Nullable com.ralrivan.common.ui.setup.SelectHeightViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
    switch (localFieldId) {
      case 0 :
        // Field 0 is the toolbar binding; any other field id reports no change.
        return onChangeToolbar((com.ralrivan.common.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    // Only an all-properties change sets the toolbar bit; 0x1 on its own triggers none of the view
    // updates below, only the toolbar's own rebind at the end.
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
      // Snapshot and reset under the lock, so a change arriving mid-pass sets fresh bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralrivan.common.ui.setup.SelectHeightViewModel viewModel = mViewModel;
    boolean viewModelHideBackButton = false;
    boolean viewModelUpdateMode = false;
    int viewModelUpdateModeViewGONEViewVISIBLE = 0;
    int viewModelUpdateModeViewVISIBLEViewGONE = 0;
    int viewModelHideBackButtonVisibility = 0;
    com.ralrivan.common.models.ToolbarModel viewModelToolbarModel = null;
    java.lang.String viewModelSetupBtnText = null;

    if ((dirtyFlags & 0x6L) != 0) {
        // With a null model all flags stay false and the toolbar model stays null, so the screen
        // shows next, the unit group and a visible back button, with the toolbar gone.
        if (viewModel != null) {
          // read viewModel.updateMode
          viewModelUpdateMode = viewModel.getUpdateMode();
          // read viewModel.hideBackButton
          viewModelHideBackButton = viewModel.getHideBackButton();
          // read viewModel.toolbarModel
          viewModelToolbarModel = viewModel.getToolbarModel();
        }

        // read viewModel.updateMode ? @string/confirm : @string/next
        if (viewModelUpdateMode) {
            // In update mode the button reads confirm; otherwise, including with no model, it
            // reads next.
            viewModelSetupBtnText = buttonNext.getResources().getString(R.string.confirm);
        }
        else {
            viewModelSetupBtnText = buttonNext.getResources().getString(R.string.next);
        }
        // read viewModel.updateMode ? View.GONE : View.VISIBLE
        viewModelUpdateModeViewGONEViewVISIBLE = ((viewModelUpdateMode) ? (View.GONE) : (View.VISIBLE));
        // read !viewModel.updateMode ? View.GONE : View.VISIBLE
        viewModelUpdateModeViewVISIBLEViewGONE = ((!viewModelUpdateMode) ? (View.GONE) : (View.VISIBLE));
        // read viewModel.hideBackButton ? (viewModel.updateMode ? View.GONE : View.INVISIBLE) : View.VISIBLE
        viewModelHideBackButtonVisibility = ((viewModelHideBackButton) ? ((viewModelUpdateMode) ? (View.GONE) : (View.INVISIBLE)) : (View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: hideBackButton true with updateMode true gives GONE, true with updateMode false
      // gives INVISIBLE so it keeps its space, and false gives VISIBLE in either mode.
      this.buttonGoBack.setVisibility(viewModelHideBackButtonVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonNext, viewModelSetupBtnText);
      // Update mode hides the unit selector and shows the toolbar; outside update mode the reverse
      // holds.
      this.selectHeightRgMetric.setVisibility(viewModelUpdateModeViewGONEViewVISIBLE);
      this.toolbar.getRoot().setVisibility(viewModelUpdateModeViewVISIBLEViewGONE);
      this.toolbar.setModel(viewModelToolbarModel);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Listeners are attached only on the full-refresh bit because they do not depend on the
      // model, which the callbacks read at click time.
      this.selectHeightRbImperial.setOnClickListener(mCallback41);
      this.selectHeightRbMetric.setOnClickListener(mCallback40);
    }
    // Runs last so the toolbar gets the model set just above in the same pass.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

    // The model is read when the click happens, so a later setViewModel takes effect without
    // reattaching listeners; with no model the click does nothing.
    com.ralrivan.common.ui.setup.SelectHeightViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;
    switch (sourceId) {
      // Id 2 is the imperial callback and id 1 the metric one, matching the ids given when the
      // callbacks were built.
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onImperialChosen()  ;
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
          viewModel.onMetricChosen()  ;
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
