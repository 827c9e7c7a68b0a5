/*
 * Stand-in for Google Sign-In (play-services-auth), a sign-in service this machine cannot reach.
 * The account is the device's one Google account (GoogleSignInAccount); asking for permissions
 * opens GoogleSignInConsentActivity, which stands for Google's consent screen, where the user
 * allows (the scopes are granted, RESULT_OK) or denies (RESULT_CANCELED) the request.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        return new GoogleSignInAccount(context);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return account != null && account.getGrantedScopes().containsAll(extension.getScopes());
    }

    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account,
                                          GoogleSignInOptionsExtension extension) {
        Intent intent = new Intent(activity, GoogleSignInConsentActivity.class);
        intent.putStringArrayListExtra(GoogleSignInConsentActivity.EXTRA_SCOPES, new ArrayList<>(extension.getScopes()));
        activity.startActivityForResult(intent, requestCode);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }
}
