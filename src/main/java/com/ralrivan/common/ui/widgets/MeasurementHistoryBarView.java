/*
 * Shows one measurement row: a fixed-width text label, and beside it two horizontal bars stacked
 * one above the other, each followed by a value text, comparing a first and a last ChartData. The
 * constructor builds the whole child tree once, in this order: colors, label, bar container, then
 * the two bar rows. Because of that order, the label is the first child of this horizontal layout
 * and the first bar row sits above the last. Callers then pass data through setChartViewData and
 * text through setLabel. When a ChartData asks for animation, its value text stays hidden until
 * that bar's BarChartView invokes its animation listener, which fills in the text and fades it in.
 */
package com.ralrivan.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralrivan.common.R;
import com.ralrivan.common.models.ChartData;
import com.ralrivan.common.utils.DisplayUtils;

public class MeasurementHistoryBarView extends LinearLayout {

    /**
     * Sizes below are passed through DisplayUtils.convertDpToPixels at construction time, except
     * LABEL_VIEW_TEXT_SIZE, which is applied as an sp text size.
     */
    private static final int TEXT_MARGIN = 4;
    private static final int VALUE_TEXT_VIEW_WIDTH = 96;
    private static final int BAR_HEIGHT = 20;
    private static final int LABEL_VIEW_TEXT_SIZE = 12;
    private static final int LABEL_VIEW_MARGIN_LEFT = 8;
    private static final int LABEL_VIEW_MARGIN_RIGHT = 8;
    private static final int LABEL_VIEW_WIDTH_IN_PIX = 72;

    /**
     * Kept as fields so the animation listeners read the data of the latest setChartViewData call
     * when they run; null until the first call.
     */
    private ChartData mFirstChartData;
    private ChartData mLastChartData;
    private TextView mLabelView;
    private LinearLayout mChartBarContainer;
    private BarChartView mFirstBarChartView;
    private BarChartView mLastBarChartView;
    private TextView mMeasurementFirstValueTextView;
    private TextView mMeasurementLastValueTextView;
    /**
     * Resolved once in initColors, before any child view exists, and applied again on every
     * setChartViewData call.
     */
    private int firstHistoryChartColor;
    private int firstHistoryChartTextColor;
    private int lastHistoryChartColor;
    private int lastHistoryChartTextColor;

    public MeasurementHistoryBarView(Context context) {
        this(context, null);
    }

    public MeasurementHistoryBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. init must run before any public setter, since the setters
     * dereference the views it creates. setWillNotDraw(false) clears the ViewGroup default that
     * skips this view's own drawing.
     */
    public MeasurementHistoryBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * Both arguments must be non-null, because isAnimationNeeded is called on each. Text colors
     * are set first, so a value shown at once already has its color.
     */
    public void setChartViewData(ChartData chartData, ChartData lastChartData) {
        mFirstChartData = chartData;
        mLastChartData = lastChartData;

        mMeasurementFirstValueTextView.setTextColor(firstHistoryChartTextColor);
        mMeasurementLastValueTextView.setTextColor(lastHistoryChartTextColor);

        // If measurement is not being animated, set the text
        // Otherwise - the text will be animated later with chart view animation
        if (!mFirstChartData.isAnimationNeeded()) {
            mMeasurementFirstValueTextView.setText(mFirstChartData.getTargetAsString());
            mMeasurementFirstValueTextView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the text's fixed-width slot, so the bar's width
            // does not change when the text appears later.
            mMeasurementFirstValueTextView.setVisibility(View.INVISIBLE);
        }

        if (!mLastChartData.isAnimationNeeded()) {
            mMeasurementLastValueTextView.setText(mLastChartData.getTargetAsString());
            mMeasurementLastValueTextView.setVisibility(View.VISIBLE);
        } else {
            mMeasurementLastValueTextView.setVisibility(View.INVISIBLE);
        }

        // Each bar gets its color before its data. For data that needs animation, only that bar's
        // animation listener, set up in init, reveals the value text.
        mFirstBarChartView.setColor(firstHistoryChartColor);
        mFirstBarChartView.setData(chartData);
        mLastBarChartView.setColor(lastHistoryChartColor);
        mLastBarChartView.setData(lastChartData);
    }

    /**
     * Order matters: colors first, then the label so it is the first child of this layout, then
     * the container as the second child. The bar rows need mChartBarContainer to exist before they
     * are added to it.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initColors();
        initLabelView(context, attrs, defStyleAttr);
        initChartBarContainer(context, attrs, defStyleAttr);
        initChartBarViews(context, attrs, defStyleAttr);
    }

    private void initColors() {
        firstHistoryChartColor =
                ContextCompat.getColor(getContext(), R.color.color_history_chart_first);
        firstHistoryChartTextColor =
                ContextCompat.getColor(getContext(), R.color.color_history_chart_text_first);
        lastHistoryChartColor =
                ContextCompat.getColor(getContext(), R.color.color_history_chart_last);
        lastHistoryChartTextColor =
                ContextCompat.getColor(getContext(), R.color.color_history_chart_text_last);
    }

    private void initChartBarViews(Context context, AttributeSet attrs, int defStyleAttr) {
        initFirstBarChart(context, attrs, defStyleAttr);
        initLastBarChart(context, attrs, defStyleAttr);
    }

    /**
     * The row is added to the container before its children, and the rows stack in call order. The
     * value text view is created after the listener lambda, which works because the lambda reads
     * the field only when invoked.
     */
    private void initFirstBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        LinearLayout horizontalLinearLayout = new LinearLayout(context, attrs, defStyleAttr);
        horizontalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams1 =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        horizontalLinearLayout.setLayoutParams(layoutParams1);
        mChartBarContainer.addView(horizontalLinearLayout);

        mFirstBarChartView = new BarChartView(context, attrs, defStyleAttr);
        int barHeightPixels = DisplayUtils.convertDpToPixels(getContext(), BAR_HEIGHT);
        // Weight 1 with MATCH_PARENT width lets the bar take whatever width the
        // VALUE_TEXT_VIEW_WIDTH text and its margins leave in the row. The bar height is fixed at
        // BAR_HEIGHT.
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, barHeightPixels, 1.0f);
        mFirstBarChartView.setLayoutParams(layoutParams);
        // Runs whenever the bar invokes its animation listener: takes the text from the current
        // mFirstChartData, makes it visible and fades it in with the platform fade_in animation.
        mFirstBarChartView.setAnimationListener(() -> {
            Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
            mMeasurementFirstValueTextView.setText(mFirstChartData.getTargetAsString());
            mMeasurementFirstValueTextView.setVisibility(View.VISIBLE);
            mMeasurementFirstValueTextView.startAnimation(fadeAnimation);
        });
        horizontalLinearLayout.addView(mFirstBarChartView);
        mMeasurementFirstValueTextView = initMeasurementValueTextView(context, attrs, defStyleAttr);
        horizontalLinearLayout.addView(mMeasurementFirstValueTextView);
    }

    /**
     * Mirrors initFirstBarChart for the last value, except that the row gets no explicit layout
     * params and is attached to the container before its bar is created. Being added second, it
     * sits below the first row.
     */
    private void initLastBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        LinearLayout horizontalLinearLayout = new LinearLayout(context, attrs, defStyleAttr);
        horizontalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLastBarChartView = new BarChartView(context, attrs, defStyleAttr);
        int barHeightPixels = DisplayUtils.convertDpToPixels(getContext(), BAR_HEIGHT);
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, barHeightPixels, 1.0f);
        mLastBarChartView.setLayoutParams(layoutParams);
        mLastBarChartView.setAnimationListener(() -> {
            Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
            mMeasurementLastValueTextView.setText(mLastChartData.getTargetAsString());
            mMeasurementLastValueTextView.setVisibility(View.VISIBLE);
            mMeasurementLastValueTextView.startAnimation(fadeAnimation);
        });
        mChartBarContainer.addView(horizontalLinearLayout);
        horizontalLinearLayout.addView(mLastBarChartView);
        mMeasurementLastValueTextView = initMeasurementValueTextView(context, attrs, defStyleAttr);
        horizontalLinearLayout.addView(mMeasurementLastValueTextView);
    }

    /**
     * Every child here is built from this widget's own AttributeSet and style. Each value text
     * starts INVISIBLE, VALUE_TEXT_VIEW_WIDTH wide with TEXT_MARGIN on both sides, at
     * LABEL_VIEW_TEXT_SIZE sp; setChartViewData or the bar listener makes it visible.
     */
    private TextView initMeasurementValueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        TextView measurementValueTextView = new AppCompatTextView(context, attrs, defStyleAttr);
        int width = DisplayUtils.convertDpToPixels(context, VALUE_TEXT_VIEW_WIDTH);
        LayoutParams layoutParams = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        int textMargin = DisplayUtils.convertDpToPixels(getContext(), TEXT_MARGIN);
        layoutParams.setMargins(textMargin, 0, textMargin, 0);
        measurementValueTextView.setLayoutParams(layoutParams);
        measurementValueTextView.setVisibility(View.INVISIBLE);
        measurementValueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, LABEL_VIEW_TEXT_SIZE);
        return measurementValueTextView;
    }

    /**
     * Vertical container, full width and wrapping the two rows in height, with its content
     * centered. As the second child of this horizontal layout, it fills the space to the right of
     * the label.
     */
    private void initChartBarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        mChartBarContainer = new LinearLayout(context, attrs, defStyleAttr);
        mChartBarContainer.setGravity(Gravity.CENTER);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mChartBarContainer.setLayoutParams(layoutParams1);
        mChartBarContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mChartBarContainer);
    }

    /**
     * Fixed-width label with side margins. MATCH_PARENT height with vertical centering keeps the
     * text level with the middle of the two bar rows.
     */
    private void initLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        int widthPixels = DisplayUtils.convertDpToPixels(getContext(), LABEL_VIEW_WIDTH_IN_PIX);
        LayoutParams layoutParams1 = new LayoutParams(widthPixels, LayoutParams.MATCH_PARENT);
        int marginLeft = DisplayUtils.convertDpToPixels(getContext(), LABEL_VIEW_MARGIN_LEFT);
        int marginRight = DisplayUtils.convertDpToPixels(getContext(), LABEL_VIEW_MARGIN_RIGHT);
        layoutParams1.setMargins(marginLeft, 0,
                marginRight, 0);
        mLabelView = new AppCompatTextView(context, attrs, defStyleAttr);
        mLabelView.setLayoutParams(layoutParams1);
        mLabelView.setGravity(Gravity.CENTER_VERTICAL);
        mLabelView.setTextColor(ContextCompat.getColor(getContext(),
                R.color.color_history_measure_type_label));
        addView(mLabelView);
    }

    /**
     * Can be called any time after construction, since mLabelView exists from then on.
     */
    public void setLabel(String label) {
        mLabelView.setText(label);
    }
}
