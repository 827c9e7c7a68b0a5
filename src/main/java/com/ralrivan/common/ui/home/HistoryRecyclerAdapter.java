/*
 * Shows a list of MeasurementHistoryItem values as rows, one MeasurementHistoryBarView per item,
 * fed with the item's first and last data and its name. Callers push new contents with
 * updateMeasurements, and animateItems marks every shown value to animate and then rebinds all
 * rows.
 */
package com.ralrivan.common.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivan.common.R;
import com.ralrivan.common.models.MeasurementHistoryItem;
import com.ralrivan.common.ui.widgets.MeasurementHistoryBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler View adapter showing measurement history items as bar views
 *
 **/
public class HistoryRecyclerAdapter extends RecyclerView.Adapter<HistoryRecyclerAdapter.HistoryViewHolder> {

    /**
     * The adapter's own list is never reassigned, only cleared and refilled, so the caller's list
     * is copied rather than kept.
     */
    private List<MeasurementHistoryItem> mMeasurementHistoryItems = new ArrayList<>();

    /**
     * Generates a new {@link HistoryViewHolder}
     *
     * @param parent ViewGroup that the View will be inserted into
     * @param viewType assigned view type. We only use 1 view type
     *
     * @return A new {@link HistoryViewHolder}
     */
    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // still passed so the root's layout parameters are applied.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_history_item_layout, parent, false);
        return new HistoryViewHolder(view);
    }

    /**
     * Binds a measurement history item to an existing view holder
     *
     *
     * @param holder View holder to bind to
     * @param position The requested position
     */
    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {

        // position stays within 0 to getItemCount minus one as long as every change to the list is
        // followed by a notify call, as both mutators here do.
        final MeasurementHistoryItem measurementHistoryItem = mMeasurementHistoryItems.get(position);

        holder.mHistoryBarView.setChartViewData(measurementHistoryItem.getFirstData(), measurementHistoryItem.getLastData());
        holder.mHistoryBarView.setLabel(measurementHistoryItem.getName());
    }

    // Return the size of the dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mMeasurementHistoryItems.size();
    }

    /**
     * Replaces the adapter's items with the given ones
     *
     * @param measurementHistoryItems new items; null leaves the adapter empty.
     */
    public void updateMeasurements(@Nullable final List<MeasurementHistoryItem> measurementHistoryItems) {
        mMeasurementHistoryItems.clear();
        if (measurementHistoryItems != null) {
            mMeasurementHistoryItems.addAll(measurementHistoryItems);
        }
        notifyDataSetChanged();
    }

    public void animateItems() {

        for (MeasurementHistoryItem item : mMeasurementHistoryItems) {
            // Every item must have non-null first and last data, or this loop throws; rebinding
            // afterwards hands the flagged data to the bar views again.
            item.getFirstData().setAnimationNeeded(true);
            item.getLastData().setAnimationNeeded(true);
        }

        notifyDataSetChanged();
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        private MeasurementHistoryBarView mHistoryBarView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            // The root of view_history_item_layout must be a MeasurementHistoryBarView, otherwise
            // this cast throws ClassCastException when the holder is created.
            mHistoryBarView = (MeasurementHistoryBarView) itemView;
        }
    }

}
