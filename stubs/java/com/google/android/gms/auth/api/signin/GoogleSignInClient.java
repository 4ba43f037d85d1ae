// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth; the Google sign-in service
// can't be had here). Its sign-in Intent names a screen the host plays; see GoogleSignIn for the result it expects.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
