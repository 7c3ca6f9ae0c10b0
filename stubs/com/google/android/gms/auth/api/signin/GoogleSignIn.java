/*
 * Stand-in for Google Sign-In (play-services-auth): the sign-in service is not reached here. A
 * sign-in hands back one local account, which stays signed in until the client signs out.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account the sign-in screen's result names: here, the local account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        signedIn = new GoogleSignInAccount("Diary user", "diary.user@localhost", null);
        return Tasks.forResult(signedIn);
    }

    /** The account signed in, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }
}
