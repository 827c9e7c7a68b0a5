/*
 * Stand-in for Google Sign-In (play-services-auth): the client that revokes the app's access to
 * the account, forgetting every granted scope.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInAccount account;

    GoogleSignInClient(Context context) {
        account = new GoogleSignInAccount(context);
    }

    public Task<Void> revokeAccess() {
        account.revokeAll();
        return Tasks.forResult(null);
    }
}
