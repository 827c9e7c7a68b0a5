/*
 * Stand-in for MPAndroidChart (not served): what a chart reads from one line data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    String getLabel();

    int getColor();

    float getLineWidth();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
