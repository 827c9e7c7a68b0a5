/*
 * Stand-in for firebase-perf's OkHttp instrumentation: runs the call as OkHttp does and logs the
 * request's URL, status and duration instead of reporting them to Firebase.
 */
package com.google.firebase.perf.network;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private static final String TAG = "FirebasePerformance";

    public static Response execute(Call call) throws IOException {
        long start = SystemClock.elapsedRealtime();
        // When execute throws, the exception passes on and nothing is logged, whereas Firebase's
        // instrumentation still records the failed request.
        Response response = call.execute();
        log(call, response.code(), start);
        return response;
    }

    public static void enqueue(Call call, final Callback callback) {
        final long start = SystemClock.elapsedRealtime();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                // A code of -1 in the log marks a call that failed without a response.
                log(failedCall, -1, start);
                callback.onFailure(failedCall, e);
            }

            @Override
            public void onResponse(Call doneCall, Response response) throws IOException {
                log(doneCall, response.code(), start);
                callback.onResponse(doneCall, response);
            }
        });
    }

    private static void log(Call call, int code, long start) {
        Log.i(TAG, call.request().method() + " " + call.request().url() + " -> " + code
                + " in " + (SystemClock.elapsedRealtime() - start) + " ms");
    }
}
