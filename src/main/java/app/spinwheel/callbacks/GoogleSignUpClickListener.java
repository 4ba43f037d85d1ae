/*
 * Click handler that launches the Google sign-in flow from the sign-up activity.
 */
package app.spinwheel.callbacks;

import android.view.View;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class GoogleSignUpClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public GoogleSignUpClickListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public final void onClick(View v) {
        SignUpActivity signUpActivity = this.activity;
        // The outcome returns to the activity's onActivityResult tagged with request code 9001,
        // which that handler must match.
        signUpActivity.startActivityForResult(signUpActivity.googleSignInClient.getSignInIntent(), 9001);
    }
}
