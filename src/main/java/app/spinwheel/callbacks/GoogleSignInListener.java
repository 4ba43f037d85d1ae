/*
 * Click handler that starts the sign-in intent from the activity's Google sign-in client for a
 * result, which comes back to SignInActivity under request code 9001.
 */
package app.spinwheel.callbacks;

import android.view.View;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class GoogleSignInListener implements View.OnClickListener {
    public final SignInActivity activity;

    public GoogleSignInListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 9001);
    }
}
