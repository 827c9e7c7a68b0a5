/*
 * Stand-in for Google Sign-In (play-services-auth): the device's one Google account and the scopes
 * the user has granted to this app, kept in the app's preferences so that a grant outlives the
 * process as it does on a phone.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {
    private static final String PREFS = "google_sign_in_stand_in";
    private static final String KEY_GRANTED_SCOPES = "granted_scopes";

    private final SharedPreferences prefs;

    GoogleSignInAccount(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Set<String> getGrantedScopes() {
        return Collections.unmodifiableSet(new HashSet<>(prefs.getStringSet(KEY_GRANTED_SCOPES, Collections.<String>emptySet())));
    }

    void grant(Set<String> scopes) {
        Set<String> granted = new HashSet<>(getGrantedScopes());
        granted.addAll(scopes);
        prefs.edit().putStringSet(KEY_GRANTED_SCOPES, granted).apply();
    }

    void revokeAll() {
        prefs.edit().remove(KEY_GRANTED_SCOPES).apply();
    }
}
