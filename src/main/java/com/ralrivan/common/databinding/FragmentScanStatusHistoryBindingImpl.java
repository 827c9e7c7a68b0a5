/*
 * Concrete binding for the scan status history layout. The static table maps eight view ids to
 * slots, the constructor has the base class fill an array from the view tree and hands each slot
 * to the parent's fields, and the dirty flag records whether a rebind is pending. Because the
 * layout binds no variables or observable fields, executeBindings only clears that flag.
 */
package com.ralrivan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivan.common.R;

public class FragmentScanStatusHistoryBindingImpl extends FragmentScanStatusHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array filled by mapBindings. Slot 0 is left for the root view,
        // which is why the table starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvScanHistoryTitle, 1);
        sViewsWithIds.put(R.id.scanHistoryTitleSeperator, 2);
        sViewsWithIds.put(R.id.llCompareScanHistoryTitle, 3);
        sViewsWithIds.put(R.id.scanHistoryLabel, 4);
        sViewsWithIds.put(R.id.historyCompareScansButton, 5);
        sViewsWithIds.put(R.id.buyScanKitButton, 6);
        sViewsWithIds.put(R.id.go_to_measurements_page, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public FragmentScanStatusHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentScanStatusHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange always
        // returning false. Slot 0 is passed as the ScrollView root.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatButton) bindings[5]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[2]
            , (ScrollView) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tag on the root so it no longer carries the layout marker used during
        // mapping; setRootTag then links the root view to this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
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
