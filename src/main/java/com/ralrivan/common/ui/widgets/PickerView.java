/*
 * Scrollable vertical wheel of text rows in which the row at the middle of the window counts as
 * selected. setItems pads the list with mOffset blank rows at each end, builds one TextView per
 * entry, and sizes both the inner column and this view to exactly 2 × mOffset + 1 rows, using the
 * measured height of the first row. Every scroll step restyles the row nearest the centre. When
 * the finger lifts, a polling task waits for scrolling to stop, snaps to the nearest row boundary,
 * stores the selection and tells the PickerViewListener. setOffset has to be called before
 * setItems, because the padding and the window height use mOffset at that point.
 */
package com.ralrivan.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrivan.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker
 */
public class PickerView extends ScrollView {
    private static final String EMPTY_TEXT = "";
    private static final int ITEM_PADDING = 16;
    private static final int OFF_SET_DEFAULT = 2;
    private static final int DEFAULT_ITEM_TEXT_SIZE = 16;
    private static final int SELECTED_ITEM_TEXT_SIZE = 26;
    private static final int DEFAULT_SELECTED_INDEX = 0;

    /**
     * Holds the caller's items plus mOffset blank entries at each end. mSelectedIndex points into
     * this padded list, so it equals the caller's position plus mOffset.
     */
    private List<String> mItems = new ArrayList<>();

    private Runnable mScrollTask;
    /**
     * Scroll position seen on the previous poll, taken DELAY_FOR_TASK ms before the current one.
     */
    private int mInitialY;

    /**
     * Height of one row in pixels, taken from the first row created. It is zero until setItems
     * runs, and every division by it assumes it has been set.
     */
    private int mItemHeight;
    private int mSelectedIndex = DEFAULT_SELECTED_INDEX;
    private int mOffset = OFF_SET_DEFAULT;
    private int mVisibleItemsCount;
    private PickerViewListener mPickerViewListener;
    private LinearLayout mViewsContainer;

    private static final int DELAY_FOR_TASK = 50;

    public PickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mItemHeight = 0;
        // Runs DELAY_FOR_TASK ms after being posted. If the scroll position has not moved since
        // the last poll, scrolling has settled and the task snaps; otherwise it records the new
        // position and reposts itself.
        mScrollTask = new Runnable() {
            @Override
            public void run() {
                int newY = getScrollY();
                if (mInitialY - newY == 0) {
                    // Rounds to the nearest row. With mItemHeight 100 and mOffset 2, a rest at 250
                    // gives remainder 50, which is not over 50, so it scrolls back to 200 and
                    // selects index 4. A rest at 260 gives remainder 60, so it scrolls on to 300
                    // and selects 5.
                    final int remainder = mInitialY % mItemHeight;
                    final int divide = mInitialY / mItemHeight;
                    if (remainder == 0) {
                        // The top visible row is scrollY / mItemHeight, so adding mOffset points
                        // at the centre row.
                        mSelectedIndex = divide + mOffset;
                        notifyPickerViewListener();
                    } else {
                        if (remainder > mItemHeight / 2) {
                            // The snap is posted to the message queue. The selection and the
                            // listener call happen right after smoothScrollTo starts, not when the
                            // scroll ends.
                            PickerView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    PickerView.this
                                            .smoothScrollTo(0, mInitialY - remainder + mItemHeight);
                                    mSelectedIndex = divide + mOffset + 1;
                                    notifyPickerViewListener();
                                }
                            });
                        } else {
                            PickerView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    PickerView.this.smoothScrollTo(0, mInitialY - remainder);
                                    mSelectedIndex = divide + mOffset;
                                    notifyPickerViewListener();
                                }
                            });
                        }
                    }
                } else {
                    mInitialY = getScrollY();
                    PickerView.this.postDelayed(mScrollTask, DELAY_FOR_TASK);
                }
            }
        };

        init(context);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    @Override
    public void fling(int velocityY) {
        // Flings start at a third of the normal velocity, so a swipe passes fewer rows before the
        // settle task snaps.
        super.fling(velocityY / 3);
    }

    private void startScrollTask() {
        // Seeds the previous position for the first comparison the settle task makes.
        mInitialY = getScrollY();
        this.postDelayed(mScrollTask, DELAY_FOR_TASK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only lifting the finger starts settle polling. A fling that continues after the lift is
        // still caught, because the task keeps reposting until two polls agree.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollTask();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // Restyles rows on every scroll step, including during smooth snaps, so the highlight
        // follows the centre row.
        refreshItemView(top);
    }

    /**
     * position is in caller terms, with 0 for the first real item, and the stored index adds
     * mOffset. The scroll is posted and moves down position rows, which brings that item to the
     * centre. The listener is not called here.
     */
    public void setSelection(int position) {
        this.mSelectedIndex = this.mOffset + position;
        this.post(new Runnable() {
            @Override
            public void run() {
                PickerView.this.scrollTo(0, position * mItemHeight);
            }
        });
    }

    public String getSelectedItem() {
        // Reads from the padded list. Before any scroll or setSelection the index is 0, which is a
        // blank entry whenever mOffset is above 0.
        return mItems.get(mSelectedIndex);
    }

    public void setPickerViewListener(PickerViewListener pickerViewListener) {
        this.mPickerViewListener = pickerViewListener;
    }

    private void init(Context context) {
        this.setVerticalScrollBarEnabled(false);
        mViewsContainer = new LinearLayout(context);
        mViewsContainer.setOrientation(LinearLayout.VERTICAL);
        this.addView(mViewsContainer);
    }

    /**
     * A null list is ignored. Example: with mOffset 2, [a, b] becomes ["", "", a, b, "", ""].
     */
    public void setItems(List<String> list) {
        if (null == list) {
            return;
        }

        mItems.clear();
        mItems.addAll(list);

        for (int i = 0; i < mOffset; i++) {
            mItems.add(0, EMPTY_TEXT);
            mItems.add(EMPTY_TEXT);
        }
        initData();
    }

    private void initData() {
        // mOffset rows above and below the centre row, which is 5 rows with the default offset of
        // 2.
        mVisibleItemsCount = mOffset * 2 + 1;
        mViewsContainer.removeAllViews();
        for (String item : mItems) {
            mViewsContainer.addView(createItemView(item));
        }

        refreshItemView(0);
    }

    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    private TextView createItemView(String item) {
        TextView itemView = new TextView(getContext());
        itemView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        itemView.setSingleLine(true);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_ITEM_TEXT_SIZE);
        itemView.setText(item);
        itemView.setGravity(Gravity.CENTER);

        int padding = convertDpToPx(ITEM_PADDING);
        itemView.setPadding(padding, padding, padding, padding);

        // Only the first created row is measured, and its height is used for all rows. The
        // container and this view are both set to exactly mVisibleItemsCount rows tall. This
        // view's current layout params must be LinearLayout.LayoutParams, whose width is kept.
        if (0 == mItemHeight) {
            mItemHeight = getViewMeasuredHeight(itemView);
            mViewsContainer.setLayoutParams(
                    new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight * mVisibleItemsCount));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getLayoutParams();
            this.setLayoutParams(
                    new LinearLayout.LayoutParams(lp.width, mItemHeight * mVisibleItemsCount));
        }

        return itemView;
    }

    private void refreshItemView(int y) {
        // Same nearest-row rounding as the settle task, applied to any scroll position y: a row
        // scrolled more than halfway past moves the highlight on by one.
        int position = y / mItemHeight + mOffset;
        int remainder = y % mItemHeight;
        int divide = y / mItemHeight;

        if (remainder == 0) {
            position = divide + mOffset;
        } else {
            if (remainder > mItemHeight / 2) {
                position = divide + mOffset + 1;
            }
        }

        int childSize = mViewsContainer.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = (TextView) mViewsContainer.getChildAt(i);
            if (null == itemView) {
                continue;
            }
            // Only the row at position gets the selected size and color; every other row is reset
            // to the default, so exactly one row is highlighted.
            if (position == i) {
                int color = R.color.color_purple_05_transparent;
                itemView.setTextColor(ContextCompat.getColor(getContext(), color));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SELECTED_ITEM_TEXT_SIZE);
            } else {
                int color = R.color.color_purple_11_transparent;
                itemView.setTextColor(ContextCompat.getColor(getContext(), color));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_ITEM_TEXT_SIZE);
            }
        }
    }

    private void notifyPickerViewListener() {
        if (null != mPickerViewListener) {
            // The index passed is into the padded list; subtract mOffset to get the caller's
            // position.
            mPickerViewListener.onSelect(mSelectedIndex,
                    mItems.get(mSelectedIndex));
        }
    }

    private int convertDpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 1.33 gives
        // 13.3 + 0.5 = 13.8, so 13.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Measures with unconstrained width and a very large AT_MOST height, so the row reports its
     * natural height including padding. Integer.MAX_VALUE >> 2 keeps the size within the 30 bits
     * that MeasureSpec leaves for it.
     */
    private int getViewMeasuredHeight(View view) {
        int width = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        view.measure(width, expandSpec);
        return view.getMeasuredHeight();
    }

    /**
     * Receives the padded index and its text each time the settle task picks a row.
     */
    public interface PickerViewListener {
        void onSelect(int selectedItemIndex, String selectedItem);
    }
}
