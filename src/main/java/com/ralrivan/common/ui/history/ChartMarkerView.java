/*
 * Shows a text bubble over a highlighted chart point. refreshContent fills in the label, and draw
 * moves the canvas to a position it derives from the point's x and the screen width captured at
 * construction. This draw override never reads the cached offset from getOffset.
 */
package com.ralrivan.common.ui.history;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ralrivan.common.R;
import com.ralrivan.common.utils.UnitLocale;

public class ChartMarkerView extends MarkerView {

    private static final int START_POINT = 40;
    private static final int CENTER_CORRECTION = 80;

    private final int uiScreenWidth;
    private final String mMetrics;
    private MPPointF mOffset;
    private TextView tvContent;

    public ChartMarkerView(Context context, int layoutResource, String metrics) {
        super(context, layoutResource);
        mMetrics = metrics;
        tvContent = findViewById(R.id.marker_txt_id);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        uiScreenWidth = displayMetrics.widthPixels;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent so that the library's measure and layout of
        // the view use the new label.
        tvContent.setText(String.valueOf(UnitLocale.formatFloatRoundHalfUp(e.getY(), 1) + " " + mMetrics));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The offset is computed on the first call and reused afterwards; getWidth() / 2 is
        // integer division, so a 201-pixel width gives -100.
        if (mOffset == null) {
            // center the marker horizontally and place it above the point
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int markerViewWidth = getWidth();
        float availableSpaceOnRightSide = uiScreenWidth - posX;
        float markerViewHalfWidth = markerViewWidth;

        float translationX;
        // Example with a screen width of 1080 and a marker width of 200: at posX 1000 the space is
        // 80, and 80 - 200 < 200 gives x 800. At posX 500 the space is 580, and 380 >= 200 gives x
        // 420. At posX exactly 40 the x stays 40. The marker is always raised by 80.
        if (availableSpaceOnRightSide - markerViewHalfWidth < markerViewHalfWidth) {
            translationX = posX - markerViewHalfWidth;
        } else {
            if (posX != START_POINT) {
                translationX = posX - CENTER_CORRECTION;
            } else {
                translationX = posX;
            }
        }

        int saveId = canvas.save();
        canvas.translate(translationX, posY - CENTER_CORRECTION);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
