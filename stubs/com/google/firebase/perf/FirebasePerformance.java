/*
 * Stand-in for Firebase Performance Monitoring (firebase-perf), whose dependencies no registry
 * serves here. Hands out traces that time themselves and write their duration to the log instead
 * of sending it to Firebase's servers, which this machine cannot reach.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static FirebasePerformance instance;

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
