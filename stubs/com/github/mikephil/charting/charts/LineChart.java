/*
 * Stand-in for MPAndroidChart (not served): a line chart view that holds its LineData and axes
 * and draws them with Canvas. The whole x range is always in view (no zoom), so it is always
 * fully zoomed out and moveViewToX has nothing to scroll. With no data it draws the no-data text.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws only the data lines, the axis lines, the x labels and the left-axis labels, with no grid,
 * circles, values, fill, legend, description or highlight, unlike MPAndroidChart; it takes no
 * touch input, so the selection listener and the touch, drag and scale flags are stored but never
 * acted on.
 */
public class LineChart extends View {
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.BLACK;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mDrawGridBackground = true;
    private boolean mTouchEnabled = true;
    private boolean mDrawBorders = false;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private float mPhaseY = 1f;
    private float mViewX = 0f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public LineData getLineData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /**
     * This is always true here, as nothing can zoom, while MPAndroidChart reports the real
     * viewport scale.
     */
    public boolean isFullyZoomedOut() {
        return true;
    }

    /** Grows the lines up from the bottom over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void moveViewToX(float xValue) {
        // This only stores the value, which drawing never reads, while MPAndroidChart scrolls the
        // viewport so that this x sits at the left edge.
        mViewX = xValue;
        invalidate();
    }

    public float getXChartMax() {
        if (mXAxis.hasAxisMaximum()) return mXAxis.getAxisMaximum();
        return mData == null ? 0f : mData.getXMax();
    }

    public float getXChartMin() {
        if (mXAxis.hasAxisMinimum()) return mXAxis.getAxisMinimum();
        return mData == null ? 0f : mData.getXMin();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private float yMax() {
        return mAxisLeft.hasAxisMaximum() ? mAxisLeft.getAxisMaximum() : (mData == null ? 0f : mData.getYMax());
    }

    private float yMin() {
        return mAxisLeft.hasAxisMinimum() ? mAxisLeft.getAxisMinimum() : (mData == null ? 0f : mData.getYMin());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mNoDataTextColor);
                mPaint.setTextSize(14 * density);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        float labelSpace = 16 * density;
        float left = getPaddingLeft() + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? 3 * labelSpace : 0);
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + labelSpace / 2;
        // X labels always go under the plot, whatever XAxis.getPosition returns, while
        // MPAndroidChart honours the position, whose default of TOP puts them above the plot.
        float bottom = getHeight() - getPaddingBottom() - (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? labelSpace * 1.5f : 0);
        float xMin = getXChartMin(), xMax = getXChartMax(), yMin = yMin(), yMax = yMax();
        float xRange = xMax - xMin == 0 ? 1 : xMax - xMin;
        float yRange = yMax - yMin == 0 ? 1 : yMax - yMin;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(density);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            canvas.drawLine(left, bottom, right, bottom, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getTextColor());
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisRight.getTextColor());
            canvas.drawLine(right, top, right, bottom, mPaint);
        }

        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float px = left + (e.getX() - xMin) / xRange * (right - left);
                // Every set is scaled against the left axis range, where MPAndroidChart uses the
                // axis named by each set's dependency.
                float py = bottom - (e.getY() - yMin) / yRange * (bottom - top) * mPhaseY;
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, mPaint);
        }

        mPaint.setStyle(Paint.Style.FILL);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            drawXLabels(canvas, left, right, bottom + labelSpace, xMin, xMax, density);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setColor(mAxisLeft.getTextColor());
            mPaint.setTextSize(mAxisLeft.getTextSize() * density);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            int count = mAxisLeft.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float py = bottom - (value - yMin) / yRange * (bottom - top);
                canvas.drawText(label(mAxisLeft, value), left - mAxisLeft.getXOffset(), py, mPaint);
            }
        }
    }

    private void drawXLabels(Canvas canvas, float left, float right, float y, float xMin, float xMax, float density) {
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(mXAxis.getTextSize() * density);
        int count = mXAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Labels are spaced evenly over the full range, where MPAndroidChart rounds them to
            // readable steps unless the count is forced.
            float value = xMin + (xMax - xMin) * i / (count - 1);
            mPaint.setTextAlign(i == 0 ? Paint.Align.LEFT : (i == count - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER));
            canvas.drawText(label(mXAxis, value), left + (right - left) * i / (count - 1), y, mPaint);
        }
    }

    private String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) return axis.getFormattedLabel(value);
        return String.format(java.util.Locale.getDefault(), "%.1f", value);
    }
}
