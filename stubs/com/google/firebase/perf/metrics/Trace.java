/*
 * Stand-in for firebase-perf's Trace: measures the time between start and stop and logs it.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private static final String TAG = "FirebasePerformance";

    private final String name;
    private long startMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMillis < 0) {
            Log.w(TAG, "Trace '" + name + "' stopped without being started");
            return;
        }
        // Resetting startMillis makes a second stop only warn and lets the trace be started again.
        Log.i(TAG, "Trace '" + name + "' took " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
        startMillis = -1;
    }
}
