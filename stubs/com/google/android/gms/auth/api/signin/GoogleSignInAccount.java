/* Stand-in for Google Sign-In's account (see GoogleSignIn.java); no sign-in succeeds here. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
