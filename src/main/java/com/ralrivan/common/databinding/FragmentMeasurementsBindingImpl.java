/*
 * Fills FragmentMeasurementsBinding from an inflated fragment_measurements tree and wires
 * startScanButton to the view model's onTakeNewMeasurement. The click listener is a single
 * com.ralrivan.common.generated.callback.OnClickListener that calls back into
 * _internalCallbackOnClick, which looks up the current view model on every click. Dirty flags gate
 * executeBindings: invalidateAll sets the bit that attaches the listener, while setViewModel sets
 * a separate bit that leaves the views untouched.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.BR;
import com.ralrivan.common.R;

public class FragmentMeasurementsBindingImpl extends FragmentMeasurementsBinding implements com.ralrivan.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 8. Slot 0, the FrameLayout root, and slot 1, the start scan
        // button, carry expressions and are located by binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.no_measurements, 3);
        sViewsWithIds.put(R.id.visit_history_tab, 4);
        sViewsWithIds.put(R.id.measurements_layout, 5);
        sViewsWithIds.put(R.id.tvMeasurementsTitle, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.measurements_grid_view, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public FragmentMeasurementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexed 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMeasurementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.ralrivan.common.ui.widgets.HeaderGridView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tags that were used only to locate these views.
        this.startScanButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.ralrivan.common.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback30 exists, so the pass it schedules attaches a non-null listener.
        // The id 1 given to that listener comes back as sourceId and is never checked, because it
        // is the only callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one that attaches the click listener. Each invalidateAll
                // reattaches the same listener object.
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
            setViewModel((com.ralrivan.common.ui.home.measurements.MeasurementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrivan.common.ui.home.measurements.MeasurementsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone does nothing in executeBindings, since 0x1 & 0x2 is zero. The click
            // handler reads mViewModel when clicked, so a new model takes effect without any
            // rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass start a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrivan.common.ui.home.measurements.MeasurementsViewModel viewModel = mViewModel;
        // Only a full invalidation reaches this line, for example the one at the end of the
        // constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.startScanButton.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ralrivan.common.ui.home.measurements.MeasurementsViewModel viewModel = mViewModel;



        // A click that arrives while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTakeNewMeasurement();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
