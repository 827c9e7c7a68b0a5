/*
 * Stand-in for Google Sign-In (play-services-auth), a sign-in service this machine cannot reach:
 * the extension of the sign-in options that names the access scopes an API (here Google Fit)
 * needs.
 */
package com.google.android.gms.auth.api.signin;

import java.util.Set;

public interface GoogleSignInOptionsExtension {
    Set<String> getScopes();
}
