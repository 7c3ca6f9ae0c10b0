/*
 * Stand-in for Google Sign-In (play-services-auth): the sign-in service is not reached here. A
 * sign-in hands back one local account, which stays signed in, across starts of the app, until
 * a client signs out. It is kept in the app's preferences, as the service keeps it on a device.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The preferences of the app that made a client, where the signed-in account is kept. */
    static SharedPreferences store;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        store = preferences(context);
        return new GoogleSignInClient(options);
    }

    /** The account the sign-in screen's result names: here, the local account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        store.edit().putString("name", "Diary user").putString("email", "diary.user@localhost").commit();
        return Tasks.forResult(account(store));
    }

    /** The account signed in, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account(preferences(context));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    private static GoogleSignInAccount account(SharedPreferences preferences) {
        String email = preferences.getString("email", null);
        return email == null ? null : new GoogleSignInAccount(preferences.getString("name", null), email, null);
    }
}
