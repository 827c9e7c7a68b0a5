/*
 * Keeps the comparison row in step with its three inputs using separate dirty bits: 0x1 for
 * model1, 0x2 for model2, 0x4 for difference and 0x8 for invalidateAll. executeBindings tests
 * masks 0x9, 0xa and 0xc, so a new model1 rewrites only the name and left column, a new model2
 * only the right column, and a new difference only the difference text and icon. invalidateAll
 * matches all three masks. For example, setModel2 followed by setDifference before one pass gives
 * flags 0x6, and the left column is left alone.
 */
package com.ralrivan.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

public class ViewCompareMeasureItemBindingImpl extends ViewCompareMeasureItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the separator has an id without expressions, and it goes to slot 7 of the 8-slot array.
    sViewsWithIds.put(R.id.display_averages_container_seperator, 7);
  }
  /**
   * Holds the view in slot 4, which shows the difference. It is not among the base class's public
   * fields, so only this class writes to it.
   */
  @NonNull
  private final TextView mboundView4;

  public ViewCompareMeasureItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 4 is read after super returns, because the base constructor takes no parameter for it.
   */
  private ViewCompareMeasureItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags on every view bound by expression; the separator, found by id, is left as it
    // is.
    this.compareMeasureContainer.setTag(null);
    this.leftUnits.setTag(null);
    this.leftValue.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.name.setTag(null);
    this.rightUnits.setTag(null);
    this.rightValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x8, which is part of every mask tested in executeBindings, so the next
        // pass rewrites every view.
        mDirtyFlags = 0x8L;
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

  /**
   * Sends each known variable id to its setter. Unknown ids return false, and a value of the wrong
   * type under a known id fails the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model1 == variableId) {
      setModel1((com.ralrivan.common.models.DisplayMeasureTypeModel) variable);
    }
    else if (BR.model2 == variableId) {
      setModel2((com.ralrivan.common.models.DisplayMeasureTypeModel) variable);
    }
    else if (BR.difference == variableId) {
      setDifference((java.lang.Float) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter ORs in its own bit, so calls to different setters before a pass add up and are all
   * applied in that one pass.
   */
  public void setModel1(@Nullable com.ralrivan.common.models.DisplayMeasureTypeModel Model1) {
    this.mModel1 = Model1;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model1);
    super.requestRebind();
  }
  public void setModel2(@Nullable com.ralrivan.common.models.DisplayMeasureTypeModel Model2) {
    this.mModel2 = Model2;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model2);
    super.requestRebind();
  }
  public void setDifference(@Nullable java.lang.Float Difference) {
    this.mDifference = Difference;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.difference);
    super.requestRebind();
  }

  /**
   * Returns false because no observable fields are registered, so changes inside a model show up
   * only after its setter or invalidateAll is called again.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags under the lock, so setter calls made during this pass are kept
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelLeftUnits = null;
    com.ralrivan.common.models.DisplayMeasureTypeModel model1 = mModel1;
    java.lang.String modelRightUnits = null;
    java.lang.Float difference = mDifference;
    float androidxDatabindingViewDataBindingSafeUnboxDifference = 0f;
    java.lang.String modelLeftValue = null;
    java.lang.String mboundView4AndroidStringMeasureDifferenceDifference = null;
    boolean differenceIsPositive = false;
    boolean differenceIsNegative = false;
    com.ralrivan.common.models.DisplayMeasureTypeModel model2 = mModel2;
    Drawable differenceIsNegativeMboundView4TrendingDownMboundView4TrendingFlat = null;
    Drawable differenceIsPositiveMboundView4TrendingUp = null;
    java.lang.String modelName = null;
    java.lang.String modelRightValue = null;

    if ((dirtyFlags & 0x9L) != 0) {

        // A null model1 leaves the name, value and units null, and the text views are then cleared
        // below.
        if (model1 != null) {
            // read model1.units
            modelLeftUnits = model1.getUnits();
            // read model1.valueF.strRoundedForDisplay
            modelLeftValue = model1.valueFStrRoundedForDisplay();
            // read model1.name
            modelName = model1.getName();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

        if (model2 != null) {
            // read model2.units
            modelRightUnits = model2.getUnits();
            // read model2.valueF.strRoundedForDisplay
            modelRightValue = model2.valueFStrRoundedForDisplay();
        }
    }
    // safeUnbox turns a null difference into 0f for the comparisons, while String.format receives
    // the boxed value unchanged.
    if ((dirtyFlags & 0xcL) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(difference)
        androidxDatabindingViewDataBindingSafeUnboxDifference = ViewDataBinding.safeUnbox(difference);
        // read String.format(@string/measure_difference, difference)
        mboundView4AndroidStringMeasureDifferenceDifference = java.lang.String.format(mboundView4.getResources().getString(R.string.measure_difference), difference);
        // read androidx.databinding.ViewDataBinding.safeUnbox(difference) > 0f
        differenceIsPositive = androidxDatabindingViewDataBindingSafeUnboxDifference > 0f;
        if ((dirtyFlags & 0xcL) != 0) {
            if (differenceIsPositive) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    // 0x40 is only set when the difference is not positive
    if ((dirtyFlags & 0x40L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(difference) < 0f
        differenceIsNegative = androidxDatabindingViewDataBindingSafeUnboxDifference < 0f;
        if ((dirtyFlags & 0x40L) != 0) {
            if (differenceIsNegative) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(difference) < 0f ? @drawable/ic_trending_down : @drawable/ic_trending_flat
        differenceIsNegativeMboundView4TrendingDownMboundView4TrendingFlat = ((differenceIsNegative) ? (getDrawableFromResource(mboundView4, R.drawable.ic_trending_down)) : (getDrawableFromResource(mboundView4, R.drawable.ic_trending_flat)));
    }
    // Picks the final icon. A difference of 1.5 is positive and gives ic_trending_up without the
    // negative test running. A difference of -0.2 sets 0x40, passes the negative test and gives
    // ic_trending_down. A value of 0, null (unboxed to 0f) or NaN fails both tests and gives
    // ic_trending_flat.
    if ((dirtyFlags & 0xcL) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(difference) > 0f ? @drawable/ic_trending_up : (safeUnbox(difference) < 0f ? @drawable/ic_trending_down : @drawable/ic_trending_flat)
        differenceIsPositiveMboundView4TrendingUp = ((differenceIsPositive) ? (getDrawableFromResource(mboundView4, R.drawable.ic_trending_up)) : (differenceIsNegativeMboundView4TrendingDownMboundView4TrendingFlat));
    }
    // The text and the right-hand drawable of mboundView4 are written together, only when
    // difference changed or everything was invalidated.
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringMeasureDifferenceDifference);
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView4, differenceIsPositiveMboundView4TrendingUp);
    }
    // The name comes only from model1; model2 supplies no name.
    if ((dirtyFlags & 0x9L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftUnits, modelLeftUnits);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftValue, modelLeftValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightUnits, modelRightUnits);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightValue, modelRightValue);
    }
  }
  /**
   * Becomes all ones when the object is built; the constructor's invalidateAll then replaces it
   * with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
