/*
 * Pushes a ToolbarModel into the toolbar views using dirty bits. setModel and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits in one step, reads every model property once, derives visibility, text, icon
 * and click handlers, and writes them to the views. Bit 0x1 means a new model and 0x2 means
 * invalidate everything, and both refresh every view; the higher bits only record which way each
 * condition went during one pass.
 */
package com.ralrivan.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.extensions.binding.AppCompatImageViewKt;
import com.ralrivan.common.BR;
import com.ralrivan.common.R;

public class ToolbarBindingImpl extends ToolbarBinding {

  /**
   * There are no included sub-layouts, so mapBindings only resolves this layout's own views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps views that have ids but no bound expressions to their array slot: the item container goes
   * to slot 7 and linearLayout2 to slot 8, while slots 0 to 6 hold the views that carry
   * expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_item_container, 7);
    sViewsWithIds.put(R.id.linearLayout2, 8);
  }

  /**
   * Asks mapBindings for a 9-slot array covering slots 0 through 8 and passes it to the private
   * constructor, which casts each slot to its view type.
   */
  public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * A slot holding a view of another type would throw ClassCastException here, so these indices
   * must agree with sViewsWithIds and with the layout.
   */
  private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the tags on the views bound by expression; linearLayout2 and the item container were
    // found by id and are left as they are.
    this.appCompatButton2.setTag(null);
    this.icToolbarBack.setTag(null);
    this.lastMeasurementContainer.setTag(null);
    this.recentMeasurementDateTxt.setTag(null);
    this.toolbar.setTag(null);
    this.toolbarDoneBtn.setTag(null);
    this.toolbarTitle.setTag(null);
    // Records this binding on the root view, so that lookups on the root can find this object.
    setRootTag(root);
    // Marks everything dirty, so the first pass writes every view even before a model is set; with
    // no model, every optional part ends up hidden.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing into them, leaving only bit 0x2; because
        // executeBindings tests mask 0x3, this is enough to rewrite every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit counts as pending, including the all-ones value mDirtyFlags starts with.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns false for any id other than BR.model, so the caller can tell the variable is not part
   * of this layout; a value of the wrong type under BR.model fails the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.ralrivan.common.models.ToolbarModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model first, then sets bit 0x1, notifies property listeners and requests a rebind;
   * several calls before a pass runs merge into one update that uses the last model stored.
   */
  public void setModel(@Nullable com.ralrivan.common.models.ToolbarModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  /**
   * No observable fields are registered (the constructor passes a count of 0), so changes inside a
   * ToolbarModel show up only after setModel or invalidateAll is called again.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags under the lock, so bits set by a setModel call during this pass
    // are kept for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once, so every property below comes from the same model even if setModel
    // replaces it during the pass.
    com.ralrivan.common.models.ToolbarModel model = mModel;
    // With a null model every flag below stays false and every string and listener stays null,
    // which later gives GONE visibility, empty text and no click handlers.
    int modelShowBackButtonModelShowSettingsButtonViewVISIBLEViewGONE = 0;
    int modelShowShareButtonViewVISIBLEViewGONE = 0;
    boolean modelShowDoneButton = false;
    boolean modelShowBackButtonModelShowSettingsButton = false;
    int modelLastDateIsEmptyViewVISIBLEViewGONE = 0;
    java.lang.String modelTitle = null;
    boolean modelShowShareButton = false;
    boolean modelTitleIsEmpty = false;
    boolean modelTitleJavaLangObjectNull = false;
    Drawable modelShowSettingsButtonIcToolbarBackIcSettingsIcToolbarArrowBack = null;
    int modelShowDoneButtonViewVISIBLEViewGONE = 0;
    java.lang.String modelLastDate = null;
    boolean modelLastDateJavaLangObjectNull = false;
    int modelTitleIsEmptyViewVISIBLEViewGONE = 0;
    android.view.View.OnClickListener modelOnBackClicked = null;
    android.view.View.OnClickListener modelOnDoneClicked = null;
    android.view.View.OnClickListener modelOnShareClicked = null;
    boolean modelLastDateIsEmpty = false;
    boolean modelShowBackButton = false;
    boolean modelLastDateJavaLangObjectNullModelLastDateIsEmpty = false;
    boolean modelTitleJavaLangObjectNullModelTitleIsEmpty = false;
    boolean modelShowSettingsButton = false;

    // Every view depends on the model, so a new model (0x1) and invalidateAll (0x2) both lead into
    // the same full recomputation; with neither bit set, no view is written.
    if ((dirtyFlags & 0x3L) != 0) {

        // Each getter is called once per pass, and none are called when the model is null.
        if (model != null) {
            // read model.showDoneButton
            modelShowDoneButton = model.getShowDoneButton();
            // read model.lastDate
            modelLastDate = model.getLastDate();
            // read model.showSettingsButton
            modelShowSettingsButton = model.getShowSettingsButton();
            // read model.onBackClicked
            modelOnBackClicked = model.getOnBackClicked();
            // read model.showShareButton
            modelShowShareButton = model.getShowShareButton();
            // read model.onShareClicked
            modelOnShareClicked = model.getOnShareClicked();
            // read model.title
            modelTitle = model.getTitle();
            // read model.showBackButton
            modelShowBackButton = model.getShowBackButton();
            // read model.onDoneClicked
            modelOnDoneClicked = model.getOnDoneClicked();
        }
        // The bits OR-ed in from here on only mark the branch taken in this pass; they stay in the
        // local copy and are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelShowDoneButton) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelShowSettingsButton) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelShowShareButton) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelShowBackButton) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }


        // read model.showDoneButton ? View.VISIBLE : View.GONE
        modelShowDoneButtonViewVISIBLEViewGONE = ((modelShowDoneButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read model.lastDate != null
        modelLastDateJavaLangObjectNull = (modelLastDate) != (null);
        // read model.showSettingsButton ? @drawable/ic_settings : @drawable/ic_toolbar_arrow_back
        modelShowSettingsButtonIcToolbarBackIcSettingsIcToolbarArrowBack = getDrawableFromResource(icToolbarBack, ((modelShowSettingsButton) ? (R.drawable.ic_settings) : (R.drawable.ic_toolbar_arrow_back)));
        // read model.showShareButton ? View.VISIBLE : View.GONE
        modelShowShareButtonViewVISIBLEViewGONE = ((modelShowShareButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read model.title != null
        modelTitleJavaLangObjectNull = (modelTitle) != (null);
        // The icon drawable above is resolved even for a null model, giving the back arrow, but
        // the view is then hidden. Of the branch bits, later steps read only 0x80 (lastDate not
        // null) and 0x80000 (title not null), which decide whether isEmpty may be called.
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelLastDateJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelTitleJavaLangObjectNull) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
    }
    // The back icon view is shown when showBackButton or showSettingsButton is true, because both
    // share it. For example, showBackButton false and showSettingsButton true shows the view with
    // the settings drawable, and a tap still goes to onBackClicked.
    if ((dirtyFlags & 0x3L) != 0) {

        // read model.showBackButton || model.showSettingsButton
        modelShowBackButtonModelShowSettingsButton = modelShowBackButton || modelShowSettingsButton;
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelShowBackButtonModelShowSettingsButton) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read (model.showBackButton || model.showSettingsButton) ? View.VISIBLE : View.GONE
        modelShowBackButtonModelShowSettingsButtonViewVISIBLEViewGONE = ((modelShowBackButtonModelShowSettingsButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x80000 is only set when model.title is not null
    if ((dirtyFlags & 0x80000L) != 0) {

        // read !model.title.isEmpty()
        modelTitleIsEmpty = !(((modelTitle != null) ? (modelTitle.isEmpty()) : (false)));
    }
    // 0x80 is only set when model.lastDate is not null
    if ((dirtyFlags & 0x80L) != 0) {

        // read !model.lastDate.isEmpty()
        modelLastDateIsEmpty = !(((modelLastDate != null) ? (modelLastDate.isEmpty()) : (false)));
    }
    // Despite their names, modelTitleIsEmpty and modelLastDateIsEmpty hold true when the text is
    // non-empty, and they are computed only when the matching non-null bit is set, so isEmpty is
    // never called on null. The combined values are true only for a non-null, non-empty string: a
    // title of "Scan" is VISIBLE, while "" or null makes it GONE. lastDate likewise controls the
    // whole lastMeasurementContainer.
    if ((dirtyFlags & 0x3L) != 0) {

        // read model.lastDate != null ? !model.lastDate.isEmpty() : false
        modelLastDateJavaLangObjectNullModelLastDateIsEmpty = ((modelLastDateJavaLangObjectNull) ? (modelLastDateIsEmpty) : (false));
        // read model.title != null ? !model.title.isEmpty() : false
        modelTitleJavaLangObjectNullModelTitleIsEmpty = ((modelTitleJavaLangObjectNull) ? (modelTitleIsEmpty) : (false));
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelLastDateJavaLangObjectNullModelLastDateIsEmpty) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelTitleJavaLangObjectNullModelTitleIsEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


        // read (model.lastDate != null ? !model.lastDate.isEmpty() : false) ? View.VISIBLE : View.GONE
        modelLastDateIsEmptyViewVISIBLEViewGONE = ((modelLastDateJavaLangObjectNullModelLastDateIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read (model.title != null ? !model.title.isEmpty() : false) ? View.VISIBLE : View.GONE
        modelTitleIsEmptyViewVISIBLEViewGONE = ((modelTitleJavaLangObjectNullModelTitleIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // All views are written together and only when bit 0x1 or 0x2 was set; listeners are set even
    // when null, so a model without a handler removes the one set earlier.
    if ((dirtyFlags & 0x3L) != 0) {

        // appCompatButton2 is the share button, taking its handler from onShareClicked and its
        // visibility from showShareButton.
        this.appCompatButton2.setOnClickListener(modelOnShareClicked);
        this.appCompatButton2.setVisibility(modelShowShareButtonViewVISIBLEViewGONE);
        this.icToolbarBack.setVisibility(modelShowBackButtonModelShowSettingsButtonViewVISIBLEViewGONE);
        this.icToolbarBack.setOnClickListener(modelOnBackClicked);
        AppCompatImageViewKt.setSrcVector(this.icToolbarBack, modelShowSettingsButtonIcToolbarBackIcSettingsIcToolbarArrowBack);
        this.lastMeasurementContainer.setVisibility(modelLastDateIsEmptyViewVISIBLEViewGONE);
        // The date text is written even when its container is hidden, so a null or empty date
        // leaves the view with no text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recentMeasurementDateTxt, modelLastDate);
        this.toolbarDoneBtn.setOnClickListener(modelOnDoneClicked);
        this.toolbarDoneBtn.setVisibility(modelShowDoneButtonViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, modelTitle);
        this.toolbarTitle.setVisibility(modelTitleIsEmptyViewVISIBLEViewGONE);
    }
  }
  /**
   * Becomes all ones when the object is built; the constructor's invalidateAll then replaces it
   * with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
