/*
 * Binds a DisplayMeasureTypeModel to a row whose root LinearLayout holds three TextViews (name,
 * value, units) and an edit ImageView. Setting the model sets a dirty bit and requests a rebind.
 * The data binding framework later calls executeBindings, which takes and clears the dirty bits
 * under the object lock, reads the model once, and writes text and visibility into the views.
 * mDirtyFlags is the only state shared between setters and that pass, which is why every access to
 * it is synchronized.
 */
package com.ralrivan.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivan.common.BR;

public class ViewMeasureItemBindingImpl extends ViewMeasureItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMeasureItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five bound views into an array indexed 0 to 4, and the
        // private constructor casts them by position. Both lookup tables are null because this
        // layout has no included layouts and no views bound by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMeasureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each array position must hold the view
        // type cast here, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on every bound view once it has been mapped.
        this.editButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.units.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // This sets bit 0x2, so the first binding pass runs before any model is set. With a null
        // model it writes null texts, sets editButton to GONE and sets units to INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed in. Bit 0x2 alone passes the 0x3 test in
                // executeBindings, and bits 0x4 to 0x20 are only ever set on the local copy there.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted. Any other id returns false, which tells the caller
        // this binding does not declare it.
        if (BR.model == variableId) {
            setModel((com.ralrivan.common.models.DisplayMeasureTypeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralrivan.common.models.DisplayMeasureTypeModel Model) {
        // The field is written outside the lock. The dirty bit set under the lock is what makes
        // the next executeBindings read it again.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setModel that races with this pass
        // therefore leaves a fresh bit and a new rebind request, and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValueFStrRoundedForDisplayModelString = null;
        com.ralrivan.common.models.DisplayMeasureTypeModel Model = mModel;
        boolean modelIsEditable = false;
        int modelShowUnitsViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelDisplayName = null;
        java.lang.String modelUnits = null;
        int modelIsEditableViewVISIBLEViewGONE = 0;
        boolean modelShowUnits = false;

        // 0x3 covers the model bit and the invalidate-all bit, and either one refreshes every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all locals keep their defaults: null texts, and false for both
                // editable and showUnits.
                if (Model != null) {
                    // read model.isEditable
                    modelIsEditable = Model.isEditable();
                    // read model.valueFStrRoundedForDisplay()
                    modelValueFStrRoundedForDisplayModelString = Model.valueFStrRoundedForDisplay();
                    // read model.displayName
                    modelDisplayName = Model.getDisplayName();
                    // read model.units
                    modelUnits = Model.getUnits();
                    // read model.showUnits
                    modelShowUnits = Model.getShowUnits();
                }
            // Bits 0x10/0x20 and 0x4/0x8 record which branch of each visibility choice was taken.
            // They are set only on the local copy and are not read again afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsEditable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowUnits) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read model.isEditable ? View.VISIBLE : View.GONE
                modelIsEditableViewVISIBLEViewGONE = ((modelIsEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.showUnits ? View.VISIBLE : View.INVISIBLE
                modelShowUnitsViewVISIBLEViewINVISIBLE = ((modelShowUnits) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: editable true and showUnits false gives editButton VISIBLE and units INVISIBLE.
        // The units view keeps its space in the row, while a GONE edit button takes none.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editButton.setVisibility(modelIsEditableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.units, modelUnits);
            this.units.setVisibility(modelShowUnitsViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, modelValueFStrRoundedForDisplayModelString);
        }
    }
    /**
     * The field starts as all ones, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.showUnits ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): model.showUnits ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): model.isEditable ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.isEditable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
