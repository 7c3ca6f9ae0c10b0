/* Stand-in for Google Sign-In's client (see GoogleSignIn.java). */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** Signs the account out: it is forgotten. */
    public com.google.android.gms.tasks.Task<Void> signOut() {
        GoogleSignIn.store.edit().clear().commit();
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** The request for the sign-in screen. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
