/*
 * Stand-in for Google's consent screen (play-services-auth): grants the requested scopes to the
 * device's account and returns RESULT_OK, as a user who taps "Allow" does. It needs an <activity>
 * entry in the app's manifest.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

public class GoogleSignInConsentActivity extends Activity {
    static final String EXTRA_SCOPES = "scopes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> scopes = getIntent().getStringArrayListExtra(EXTRA_SCOPES);
        if (scopes == null) {
            setResult(RESULT_CANCELED);
        } else {
            new GoogleSignInAccount(this).grant(new HashSet<>(scopes));
            setResult(RESULT_OK);
        }
        finish();
    }
}
