/*
 * Part of the Google Fit stand-in: the user's Fit history, kept in the app's preferences (one
 * entry a data point: stream, data type, time in milliseconds and values), so that it outlives the
 * process as the history on Fit's servers does.
 */
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class FitStore {
    private static final String PREFS = "google_fit_stand_in";
    private static final String KEY_POINTS = "points";

    private final SharedPreferences prefs;

    FitStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void add(DataSet dataSet) {
        Set<String> points = new HashSet<>(getPoints());
        for (DataPoint point : dataSet.getDataPoints()) {
            points.add(dataSet.getDataSource().getStreamName() + "|"
                    + dataSet.getDataSource().getDataType().getName() + "|"
                    + point.getTimestampMillis() + "|"
                    + Arrays.toString(point.getFloatValues()));
        }
        prefs.edit().putStringSet(KEY_POINTS, points).apply();
    }

    Set<String> getPoints() {
        return Collections.unmodifiableSet(prefs.getStringSet(KEY_POINTS, Collections.<String>emptySet()));
    }
}
