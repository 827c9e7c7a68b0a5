/*
 * Turns x-axis values of a LineChart into date labels using DateUtils.getChartFormattedDate in the
 * device's default time zone, and appends a suffix only to the label at the chart's maximum x.
 */
package com.ralrivan.common.ui.history;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ralrivan.common.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

class DayAxisValueFormatter implements IAxisValueFormatter {

    private final ILineDataSet mChartDataSet;
    private Map<Float, Integer> formattedDateCache;
    private LineChart mChart;

    DayAxisValueFormatter(LineChart chart) {
        this.mChart = chart;
        formattedDateCache = new HashMap<>();

        // The chart must already hold line data with at least one data set when this formatter is
        // constructed; otherwise this line throws.
        mChartDataSet = chart.getLineData().getDataSets().get(0);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value == mChart.getXChartMax()) {
            // The float comparison is exact, so only a value equal to getXChartMax gets the
            // suffix. The value is truncated to long before formatting.
            return DateUtils.getChartFormattedDate((long) value, TimeZone.getDefault()) + "     _";
        } else {
            return DateUtils.getChartFormattedDate((long) value, TimeZone.getDefault());
        }
    }
}
