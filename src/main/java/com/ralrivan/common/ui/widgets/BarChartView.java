/*
 * Draws one horizontal rounded bar whose length is the current progress as a share of the chart
 * maximum, and animates it toward the target one step per frame. setData resets the progress and
 * the step size. onDraw draws the bar, then advances the progress and invalidates until the target
 * is reached. At that point it clears the data's animation flag and calls the listener.
 */
package com.ralrivan.common.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralrivan.common.models.ChartData;

public class BarChartView extends View {

    private static final int DEFAULT_PARTS_COUNT = 40;
    /**
     * Number of frames an animated bar needs to reach its target.
     */
    private final int mPartsCount = DEFAULT_PARTS_COUNT;

    private static final int CORNERS_RADIUS = 4;
    private static final float BAR_HEIGHT_COEFFICIENT = 0.8f;

    private Paint mChartPaint;
    private ChartData mChartData;
    private AnimationListener mListener;
    private float mCurrentProgress;
    private float mPartValue;
    private int historyChartColor;


    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChartPaint();
    }

    public void setColor(int value) {
        historyChartColor = value;
    }

    public void setAnimationListener(AnimationListener listener) {
        mListener = listener;
    }

    public void setData(ChartData chartData) {
        // A null or equal value is ignored, so setting the same data again does not restart the
        // animation.
        if (chartData == null || chartData.equals(mChartData)) {
            return;
        }
        mChartData = chartData;
        if (!mChartData.isAnimationNeeded()) {
            mCurrentProgress = mChartData.getTargetPosition();
        } else {
            mCurrentProgress = 0;
        }
        // Step per frame: a target of 20 gives 0.5, so about 40 frames.
        mPartValue = chartData.getTargetPosition() / (float) mPartsCount;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float value = 0;
        boolean isToNextFrame = false;
        if (mChartData == null) {
            return;
        }

        float targetValue = mChartData.getTargetPosition() - mCurrentProgress;
        if (targetValue != 0) {
            // The last step is clamped to what is left: at progress 19.8 of 20 it adds 0.2, not
            // 0.5.
            value = targetValue > mPartValue ? mPartValue : targetValue;
            isToNextFrame = true;
        }

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        drawBars(canvas, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        canvas.restore();

        if (isToNextFrame) {
            mCurrentProgress += value;
            invalidate();
        } else {
            // Runs on every draw once the target is reached, so the listener is called again on
            // each later redraw.
            mCurrentProgress = mChartData.getTargetPosition();
            mChartData.setAnimationNeeded(false);
            if (mListener != null) {
                mListener.onAnimationFinished();
            }
        }
    }

    private void drawBars(Canvas canvas, float width, float height) {
        float barHeight = height * BAR_HEIGHT_COEFFICIENT;
        // Width scales with progress against the maximum: width 300, max 100 and progress 50 give
        // 150.
        float barWidth = width / mChartData.getMax() * mCurrentProgress;
        float barY = (height - barHeight) / 2;

        mChartPaint.setColor(historyChartColor);
        canvas.drawRoundRect(0, barY, barWidth, barY + barHeight, CORNERS_RADIUS, CORNERS_RADIUS, mChartPaint);
    }

    private void initChartPaint() {
        mChartPaint = new Paint();
        mChartPaint.setAntiAlias(true);
        mChartPaint.setStyle(Paint.Style.FILL);
    }

    public interface AnimationListener {

        void onAnimationFinished();
    }
}
