/*
 * Click handler on the sign-up screen that opens SignInActivity. The sign-up activity is not
 * finished, so it stays beneath it in the back stack.
 */
package app.spinwheel.callbacks;

import android.content.Intent;
import android.view.View;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class SignInClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignInClickListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, SignInActivity.class));
    }
}
