/* Stand-in for Google Sign-In's account (see GoogleSignIn.java). */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Accounts made by this stub carry no photo, so getPhotoUrl gives null, whereas a real account may
 * give its profile photo URL.
 */
public class GoogleSignInAccount {
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String displayName, String email, Uri photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
