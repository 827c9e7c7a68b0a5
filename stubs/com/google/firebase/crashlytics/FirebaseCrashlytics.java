/*
 * Stand-in for Firebase Crashlytics. The served firebase-crashlytics (18.4.3) cannot start here:
 * its component needs firebase-sessions, whose dependencies do not resolve. Crash reports would go
 * to Firebase's servers, which this machine cannot reach; this keeps the user id that reports are
 * tagged with and writes it to the log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private String userId = "";

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
        Log.i("FirebaseCrashlytics", "Crash reports are tagged with user id '" + userId + "'");
    }
}
