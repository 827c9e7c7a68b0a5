/*
 * Stand-in for Google Fit's ConfigClient (play-services-fitness, not served): turning Fit off for
 * the app. The history already written stays; the caller then revokes the account's access
 * (GoogleSignInClient.revokeAccess), which takes back the Fit scopes.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {
    ConfigClient(Context context, GoogleSignInAccount account) {
    }

    public Task<Void> disableFit() {
        return Tasks.forResult(null);
    }
}
