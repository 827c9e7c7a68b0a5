/*
 * Concrete binding for activity_auth that maps its views but binds no data. mapBindings resolves
 * four views: the root ScrollView at 0, and the button, image and frame by id at slots 1, 2 and 3.
 * The constructor hands these to the superclass. The username is stored only, and executeBindings
 * just clears the flags, so hasPendingBindings turns false after the first pass.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;

public class ActivityAuthBindingImpl extends ActivityAuthBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ralrivan.common.R.id.authBuyScanKitButton, 1);
    sViewsWithIds.put(com.ralrivan.common.R.id.imageView, 2);
    sViewsWithIds.put(com.ralrivan.common.R.id.frameLayout, 3);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public ActivityAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 4 covers the root plus the three id-mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing observable is watched and onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough to mark the binding pending, because executeBindings selects no work
        // by bit.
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
    if (BR.username == variableId) {
      // Any other id returns false, so callers can tell that the variable does not belong to this
      // layout.
      setUsername((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUsername(@Nullable java.lang.String Username) {
    // Only stores the value: no view reads it, so no bit is set and no rebind is requested.
    this.mUsername = Username;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
