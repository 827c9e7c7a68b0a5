/*
 * Acts as a scrolling ruler. A spacer sized on the first pre-draw gives exactly range count times
 * STEP pixels of scroll. Tick lines are drawn STEP pixels apart, starting at the horizontal
 * centre. Each scroll change is reported as the offset divided by STEP, so at scroll i * STEP the
 * tick for step i sits under the centre of the view.
 */
package com.ralrivan.common.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ralrivan.common.R;

public class HorizontalPickerScrollView extends HorizontalScrollView {

    /**
     * Every tick whose index is a multiple of this is drawn longer.
     */
    public static final int STROKE_CUP_WIDTH = 10;

    /**
     * Pixels between ticks, and pixels per unit of reported scroll.
     */
    private final int STEP = 70;

    private Paint mPaint = new Paint();
    private int mRangeCount;
    private OnScrollChangedListener mOnScrollChangedListener;

    public HorizontalPickerScrollView(Context context) {
        this(context, null);
    }

    public HorizontalPickerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPickerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HorizontalPickerScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        final FrameLayout child = new FrameLayout(getContext());
        child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        addView(child);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_horizontal_picker_items_line));
        mPaint.setStrokeWidth(getResources().getDimension(R.dimen.horizontal_picker_center_line_size));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        child.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the spacer is added only once.
                child.getViewTreeObserver().removeOnPreDrawListener(this);
                View view = new View(HorizontalPickerScrollView.this.getContext());
                int width = getWidth();
                int centerWidth = width / 2;
                // Puts half a view of space on each side of the ticks. Content width becomes width
                // + rangeCount * STEP, so the scroll range is rangeCount * STEP. Width 400 and 20
                // steps give an 1800 px spacer and 1400 px of scroll.
                int leftPadding = centerWidth + (mRangeCount * STEP);
                view.setLayoutParams(new LinearLayout.LayoutParams(leftPadding + centerWidth,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                child.addView(view);
                // Returning false cancels this frame so the next one draws with the spacer in
                // place.
                return false;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int start = 0;
        int halfCenterHeight = 30;
        int halfEdgeHeight = 10;
        // Starts one step left of centre because the loop adds STEP before drawing the first tick.
        int startLeft = getWidth() / 2 - STEP;
        for (int i = start; i <= mRangeCount; i++) {
            startLeft += STEP;
            // Multiples of 10 are inset 10 px from top and bottom and the others 30 px, so they
            // stand longer.
            int startTop = i % STROKE_CUP_WIDTH == 0 ? halfEdgeHeight : halfCenterHeight;
            int stopTop = i % STROKE_CUP_WIDTH == 0 ? getMeasuredHeight() - halfEdgeHeight
                    : getMeasuredHeight() - halfCenterHeight;
            canvas.drawLine(startLeft, startTop, startLeft, stopTop, mPaint);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            // A scroll of 350 px reports 5.0; positions between ticks give fractions.
            mOnScrollChangedListener.onScrollChanged(this, (float)l / (float)STEP);
        }
    }

    public void setRangeCount(int count) {
        mRangeCount = count;
    }

    public void scrollToCenter() {
        int count = mRangeCount;
        // An odd count is rounded up: 15 steps scroll to 560 px, which is step 8, and 20 steps
        // scroll to 700 px, which is step 10.
        if (mRangeCount % 2 != 0) {
            count += 1;
        }
        smoothScrollTo((count * STEP) / 2, 0);
    }

    public void scrollToValue(float value) {
        // The cast truncates to whole pixels.
        scrollTo((int) (value * STEP), 0);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        mOnScrollChangedListener = onScrollChangedListener;
    }

    interface OnScrollChangedListener {

        void onScrollChanged(HorizontalScrollView scrollView, float scrollDiff);
    }
}
