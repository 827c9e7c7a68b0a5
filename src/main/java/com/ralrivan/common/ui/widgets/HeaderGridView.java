/*
 * A GridView that can show header views above its cells, as a ListView does. Each header takes a
 * whole row: the grid is given a wrapping adapter whose first cells are the headers, each header
 * cell followed by empty cells that fill the rest of its row, and whose later cells are the
 * caller's adapter. A header cell measures itself at the grid's full inner width, so the header
 * spans the row. Headers may be added before or after the adapter is set.
 */
package com.ralrivan.common.ui.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeaderGridView extends GridView {

    /**
     * The header containers in the order they were added; each holds one caller's view.
     */
    private final List<FullWidthLayout> mHeaders = new ArrayList<>();

    /**
     * The adapter the caller set, kept so that a header added later can wrap it again.
     */
    private ListAdapter mAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a view that is shown on its own row above the grid's cells, below any header added
     * before it.
     */
    public void addHeaderView(View view) {
        FullWidthLayout container = new FullWidthLayout(getContext());
        container.addView(view);
        mHeaders.add(container);
        if (mAdapter != null) {
            setAdapter(mAdapter);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        if (adapter == null || mHeaders.isEmpty()) {
            super.setAdapter(adapter);
        } else {
            super.setAdapter(new HeaderAdapter(adapter));
        }
    }

    /**
     * The column count once the grid knows it; before the first layout an auto-fit grid reports
     * no count, and one column is assumed.
     */
    private int columns() {
        return Math.max(1, getNumColumns());
    }

    /**
     * Holds a header and takes the grid's whole inner width whatever cell width it is offered.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = HeaderGridView.this.getMeasuredWidth()
                    - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Puts the header rows in front of the wrapped adapter's cells. Observers register with the
     * wrapped adapter, so its notifyDataSetChanged reaches the grid.
     */
    private class HeaderAdapter implements ListAdapter {
        private final ListAdapter mWrapped;

        HeaderAdapter(ListAdapter wrapped) {
            mWrapped = wrapped;
        }

        private int headerCells() {
            return mHeaders.size() * columns();
        }

        @Override
        public int getCount() {
            return headerCells() + mWrapped.getCount();
        }

        @Override
        public Object getItem(int position) {
            int headerCells = headerCells();
            return position < headerCells ? null : mWrapped.getItem(position - headerCells);
        }

        @Override
        public long getItemId(int position) {
            int headerCells = headerCells();
            return position < headerCells ? -1 : mWrapped.getItemId(position - headerCells);
        }

        @Override
        public boolean hasStableIds() {
            return mWrapped.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int headerCells = headerCells();
            if (position >= headerCells) {
                return mWrapped.getView(position - headerCells, convertView, parent);
            }
            FullWidthLayout header = mHeaders.get(position / columns());
            if (position % columns() == 0) {
                return header;
            }
            // The rest of a header row: an empty cell as tall as the header, so the row keeps
            // its height and no grid cell shows beside the header.
            View filler = new View(parent.getContext());
            filler.setVisibility(View.INVISIBLE);
            filler.setMinimumHeight(header.getMeasuredHeight());
            return filler;
        }

        @Override
        public int getItemViewType(int position) {
            int headerCells = headerCells();
            return position < headerCells
                    ? AdapterView.ITEM_VIEW_TYPE_IGNORE
                    : mWrapped.getItemViewType(position - headerCells);
        }

        @Override
        public int getViewTypeCount() {
            return mWrapped.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return getCount() == 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int headerCells = headerCells();
            return position >= headerCells && mWrapped.isEnabled(position - headerCells);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mWrapped.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mWrapped.unregisterDataSetObserver(observer);
        }
    }
}
