/*
 * Combines a value label and a unit label with a scrolling ruler to pick a number between a start
 * and an end value. The ruler reports its scroll offset in steps. The listener built here adds the
 * start value, clamps the result to the range and shows it rounded to one decimal, or as feet and
 * inches for non-metric length, then passes it on. Range, type and text sizes come first from XML
 * attributes. initValues then sets the range, unit system and unit label, and scrollToValue or
 * scrollToCenter move the ruler once layout is done.
 */
package com.ralrivan.common.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralrivan.common.R;
import com.ralrivan.common.utils.StringUtils;
import com.ralrivan.common.utils.UnitLocale;

public class HorizontalPicker extends LinearLayout {

    private HorizontalPickerScrollView mHorizontalPickerScrollView;
    private TextView mValueTextView;
    private TextView mValueMetricTextView;
    private OnHorizontalPickerValueChangeListener mOnValueChangeListener;
    private int mStartValue;
    private int mEndValue;
    private int mTextSize;
    private int mMetricTextSize;
    private ValueType mValueType;
    private boolean mIsMetric;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HorizontalPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        // Attributes must be read first, because the text views and the ruler below use the start
        // and end values and the text sizes. Without attributes these stay 0 and the value type
        // stays null.
        initAttributes(attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addValueTextView();
        addHorizontalPickerScrollView();
    }


    private void addHorizontalPickerScrollView() {
        FrameLayout layout = (FrameLayout)((LayoutInflater)getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_horizontal_picker, this, false);
        mHorizontalPickerScrollView = (HorizontalPickerScrollView)layout.getChildAt(0);
        mHorizontalPickerScrollView.setHorizontalScrollBarEnabled(false);
        // The range is in whole units, and each unit is one ruler step.
        mHorizontalPickerScrollView.setRangeCount(mEndValue - mStartValue);
        mHorizontalPickerScrollView.setOnScrollChangedListener(getOnScrollChangedListener());
        addView(layout);
    }

    @NonNull
    private HorizontalPickerScrollView.OnScrollChangedListener getOnScrollChangedListener() {
        return (horizontalScrollView, scrollDiff) -> {
            // scrollDiff is the scroll offset in steps. With start 40 and scrollX 350 over the
            // ruler's 70 px step, it is 5 and the value is 45.
            final float roundedValue = scrollDiff + mStartValue;

            float value;

            // Keeps the value within start and end even if the offset runs past either edge.
            if (roundedValue < mStartValue) {
                value = mStartValue;
            } else if (roundedValue > mEndValue) {
                value = mEndValue;
            } else {
                value = roundedValue;
            }

            // Rounding is only for display; the listener gets the clamped but unrounded value.
            float formattedValue = UnitLocale.formatFloatRoundHalfDown(value, 1);

            String fmt = (String.valueOf(formattedValue));

            if (mValueType == ValueType.LENGTH && (!mIsMetric)) {

                mValueTextView.setText(getSpannableFormattedInches(formattedValue));
            } else {
                fmt = String.valueOf(fmt);
                mValueTextView.setText(fmt);
            }
            if (mOnValueChangeListener != null) {
                // Reports the raw scroll position in pixels together with the picked value.
                mOnValueChangeListener.onValueChange(horizontalScrollView.getScrollX(), value);
            }
        };
    }

    private Spannable getSpannableFormattedInches(float formattedValue) {
        String foots = String.valueOf(UnitLocale.getFoots(formattedValue));
        String inches = String.valueOf(UnitLocale.getInchesWithoutFoots(formattedValue));
        int middle = foots.length();
        // The three characters of " f " follow the feet digits. With feet "5" and inches "7" the
        // text is "5 f 7", and both spans cover index 1 to 4, shrinking the marker to half size.
        int end = foots.length() + 3;

        Spannable spannable = new SpannableString(foots + " f " + inches);
        spannable.setSpan(new RelativeSizeSpan(0.5f), middle, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private void addValueTextView() {
        // Create the value text view
        initValueTextView();
        // Create the value metric text view
        initValueMetricTextView();
        // Add views to the container
        LinearLayout valueLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 50 px gap between the value row and the ruler. Bottom gravity lines the unit
        // label up with the foot of the larger value text.
        linearLayoutParams.setMargins(0, 0, 0, 50);
        valueLayout.setLayoutParams(linearLayoutParams);
        valueLayout.setOrientation(HORIZONTAL);
        valueLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        valueLayout.addView(mValueTextView);
        valueLayout.addView(mValueMetricTextView);
        addView(valueLayout);
    }

    private void initValueMetricTextView() {
        mValueMetricTextView = new AppCompatTextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 10 px gap between the value and its unit.
        layoutParams.setMargins(10, 0, 0, 0);
        mValueMetricTextView.setLayoutParams(layoutParams);
        mValueMetricTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMetricTextSize);
        mValueMetricTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_horizontal_picker_metric_text_view));
        mValueMetricTextView.setTypeface(null, Typeface.BOLD);
    }

    private void initValueTextView() {
        mValueTextView = new AppCompatTextView(getContext());
        mValueTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This initial text stays until the first scroll callback or scrollToValue replaces it.
        CharSequence fmt = StringUtils.getRoundedToDecimalValue(mStartValue);

        if (mValueType == ValueType.LENGTH && mIsMetric) {
            mValueTextView.setText(getSpannableFormattedInches(mStartValue));
        } else {
            mValueTextView.setText(fmt);
        }
        mValueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mValueTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_horizontal_picker_value_text_view));
        mValueTextView.setTypeface(null, Typeface.BOLD);
    }

    private void initAttributes(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalPickerElement, 0, 0);
            try {
                mEndValue = typedArray.getInteger(R.styleable.HorizontalPickerElement_end_value, 0);
                mStartValue = typedArray.getInteger(R.styleable.HorizontalPickerElement_start_value, 0);
                // The fallback sizes are in pixels, since getDimensionPixelSize returns its
                // default as given.
                mTextSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalPickerElement_text_size, 14);
                mMetricTextSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalPickerElement_metric_text_size, 12);
                // A missing value_type reads as 0, which is MASS; an unknown id throws from
                // fromId.
                mValueType = ValueType.fromId(typedArray.getInteger(R.styleable.HorizontalPickerElement_value_type, 0));
            } finally {
                // Recycled in finally so the TypedArray is released even if reading throws.
                typedArray.recycle();
            }
        }
    }

    public void setValueType(ValueType valueType) {
        // Only stores the type. The unit label and value text change at the next initValues call
        // or scroll.
        mValueType = valueType;
        invalidate();
    }

    public void scrollToCenter() {
        // Deferred to the next layout pass, when the ruler has its width and spacer. The listener
        // removes itself so it runs once; scrollToValue works the same way.
        mHorizontalPickerScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHorizontalPickerScrollView.scrollToCenter();
                mHorizontalPickerScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void scrollToValue(final float value) {
        mHorizontalPickerScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The exact value is shown first. If the scroll position changes, the scroll
                // callback then replaces it with the clamped, rounded form.
                if (mValueType == ValueType.LENGTH && (!mIsMetric)) {
                    mValueTextView.setText(getSpannableFormattedInches(value));
                } else {
                    mValueTextView.setText(String.valueOf(value));
                }
                // Converts the absolute value to an offset from start: start 40 and value 45.5
                // give 5.5 steps.
                mHorizontalPickerScrollView.scrollToValue(value - mStartValue);
                mHorizontalPickerScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setOnValueChangeListener(OnHorizontalPickerValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    /**
     * The ruler sizes its spacer from the range count in its first pre-draw, so this must run
     * before the view is first drawn for the scroll range to match.
     */
    public void initValues(int start, int end, boolean metric) {
        mEndValue = end;
        mStartValue = start;
        mIsMetric = metric;
        mHorizontalPickerScrollView.setRangeCount(end - start);

        // Any type other than MASS, including null, gets the length unit name.
        String metricText = mValueType == ValueType.MASS ?
                UnitLocale.getMatrixMassName(metric) :
                UnitLocale.getMatrixLengthName(metric);

        mValueMetricTextView.setText(metricText);
    }

    /**
     * The ids match the integer values of the value_type attribute.
     */
    public enum ValueType {
        MASS(0), LENGTH(1);

        int id;

        ValueType(int id) {
            this.id = id;
        }

        static ValueType fromId(int id) {
            for (ValueType valueType : ValueType.values()) {
                if (valueType.id == id) {
                    return valueType;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    public interface OnHorizontalPickerValueChangeListener {
        /**
         * scrollDiff receives the clamped picked value, not a raw offset.
         */
        void onValueChange(int scrollX, float scrollDiff);
    }
}
