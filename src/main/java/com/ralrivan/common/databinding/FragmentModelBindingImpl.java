/*
 * Concrete binding for fragment_model that maps the 3D model screen's views by id without binding
 * data: ModelFragment switches the progress, model, no-measurements and retry states itself, so
 * executeBindings only clears the dirty flags.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

/**
 * Accepts a ModelFragmentViewModel through setVariable and setViewModel and keeps it in the
 * inherited mViewModel; executeBindings never reads it.
 */
public class FragmentModelBindingImpl extends FragmentModelBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id in fragment_model to its slot in the array that mapBindings
    // returns; slot 0 is the root, so these ids fill slots 1 to 23.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ralrivan.common.R.id.appCompatTextView, 1);
    sViewsWithIds.put(com.ralrivan.common.R.id.background_logo_view, 2);
    sViewsWithIds.put(com.ralrivan.common.R.id.buy_scan_kit_button, 3);
    sViewsWithIds.put(com.ralrivan.common.R.id.buy_scan_kit_button_frame, 4);
    sViewsWithIds.put(com.ralrivan.common.R.id.current_model_layout, 5);
    sViewsWithIds.put(com.ralrivan.common.R.id.fitness_seek_bar, 6);
    sViewsWithIds.put(com.ralrivan.common.R.id.frame_layout, 7);
    sViewsWithIds.put(com.ralrivan.common.R.id.future_me_icons_container, 8);
    sViewsWithIds.put(com.ralrivan.common.R.id.go_to_measurements_page, 9);
    sViewsWithIds.put(com.ralrivan.common.R.id.leftFutureMeTv, 10);
    sViewsWithIds.put(com.ralrivan.common.R.id.model_layout, 11);
    sViewsWithIds.put(com.ralrivan.common.R.id.no_measurements, 12);
    sViewsWithIds.put(com.ralrivan.common.R.id.no_model_progress_bar, 13);
    sViewsWithIds.put(com.ralrivan.common.R.id.rightFutureMeTv, 14);
    sViewsWithIds.put(com.ralrivan.common.R.id.slidersContainer, 15);
    sViewsWithIds.put(com.ralrivan.common.R.id.surface_container, 16);
    sViewsWithIds.put(com.ralrivan.common.R.id.surface_container_progress_bar, 17);
    sViewsWithIds.put(com.ralrivan.common.R.id.tabLayout, 18);
    sViewsWithIds.put(com.ralrivan.common.R.id.tab_widget_container, 19);
    sViewsWithIds.put(com.ralrivan.common.R.id.thick_icon, 20);
    sViewsWithIds.put(com.ralrivan.common.R.id.thin_icon, 21);
    sViewsWithIds.put(com.ralrivan.common.R.id.try_again_button, 22);
    // try_again_layout takes the last slot, 23, which is why mapBindings is asked for 24 slots.
    sViewsWithIds.put(com.ralrivan.common.R.id.try_again_layout, 23);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the root plus the 23 ids above; the count must exceed the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast follows the slot numbers in sViewsWithIds, so slot 1 is appCompatTextView and slot
    // 23 is try_again_layout; a view whose real class differs from its cast throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ProgressBar) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.ProgressBar) bindings[17]
        , (com.google.android.material.tabs.TabLayout) bindings[18]
        , (android.widget.FrameLayout) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatButton) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's binding tag before setRootTag stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the first pass with flag 0x2 set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, the flag tied to no variable, and replaces whatever was there,
        // including the all-ones starting value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.viewModel is the id of the layout's viewModel variable; any other id returns false, so
    // the caller knows the value was not taken.
    if (BR.viewModel == variableId) {
      // Throws ClassCastException when the value is not a ModelFragmentViewModel; null passes the
      // cast.
      setViewModel((com.ralrivan.common.ui.model.ModelFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralrivan.common.ui.model.ModelFragmentViewModel ViewModel) {
    // Stores the reference only; it sets no dirty flag and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is watched and no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a flag set during the pass is kept for the
      // next one; the layout has no expressions, so the copy goes unused.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
