// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, kept off the class path: the
// Google sign-in service can't be had here). The sign-in screen is played by the host (a test or the start command):
// it answers the Intent of GoogleSignInClient.getSignInIntent() (action "com.google.android.gms.auth.GOOGLE_SIGN_IN")
// with a result Intent whose String extras "email" and "displayName" are the account chosen there. With no "email"
// extra (or no Intent at all: the screen was left) the returned Task fails with ApiException, status 12501
// (sign-in cancelled). GoogleSignInOptions and GoogleSignInAccount are the real classes of play-services-base.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_DISPLAY_NAME = "displayName";
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        try {
            // The real account class is made only through its own JSON form (its public static factory zaa(String)).
            JSONObject account = new JSONObject();
            account.put("id", email);
            account.put("obfuscatedIdentifier", email);
            account.put("email", email);
            account.put("displayName", data.getStringExtra(EXTRA_DISPLAY_NAME));
            account.put("expirationTime", System.currentTimeMillis() / 1000 + 3600);
            account.put("grantedScopes", new JSONArray());
            return Tasks.forResult(GoogleSignInAccount.zaa(account.toString()));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
