/*
 * Stand-in for Google Fit (play-services-fitness, not served; Google's Fit servers are out of
 * reach): the clients of the user's Fit store, which is kept on the device (FitStore).
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    private Fitness() {
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        return new ConfigClient(context, account);
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(context, account);
    }
}
