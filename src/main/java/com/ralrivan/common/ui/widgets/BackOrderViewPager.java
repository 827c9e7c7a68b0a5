/*
 * Keeps a most-recently-selected list of page indexes so a back action can revisit pages in the
 * reverse of the order they were last shown, ending at page 0. The page-change listener records
 * each selection. showPrevious pops entries off that list. A flag records whether page 0 has been
 * reached again.
 */
package com.ralrivan.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.ralrivan.common.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View pager that remembers the order in which pages were selected and navigates back through it.
 */
public class BackOrderViewPager extends ViewPagerWithoutPaging {

    /**
     * Page 0 is always first and is never removed. Every other index appears at most once, with
     * the latest selection at the end.
     */
    private List<Integer> mItemsOrderList = new ArrayList<>();
    private boolean mWasLastItemShown = true;

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position != 0) {
                mWasLastItemShown = false;
                // The cast makes this remove by value, not by index.
                mItemsOrderList.remove((Integer) position);
                mItemsOrderList.add((Integer) position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public BackOrderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemsOrderList.add(0);
        addOnPageChangeListener(mOnPageChangeListener);
        AnalyticsUtils.INSTANCE.logEventWithName("view_appear_model");
    }

    public boolean showPrevious() {
        // With [0, 2, 3] and page 3 shown, a call drops 3 and shows 2. The next call drops 2,
        // leaving [0], sets the flag and shows 0. A third call returns false.
        if (!mWasLastItemShown && !mItemsOrderList.isEmpty()) {
            if (mItemsOrderList.size() == 1) {
                // Showing the zero item;
                mWasLastItemShown = true;
            } else {
                if (getCurrentItem() == mItemsOrderList.get(mItemsOrderList.size() - 1)) {
                    mItemsOrderList.remove(mItemsOrderList.size() - 1);
                    if (mItemsOrderList.size() == 1) {
                        // Showing the zero item;
                        mWasLastItemShown = true;
                    }
                }
            }
            setCurrentItem(mItemsOrderList.get(mItemsOrderList.size() - 1));
            return true;
        }
        return false;
    }
}
