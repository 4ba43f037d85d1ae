/*
 * Click handler that opens SignUpActivity through an explicit intent; the sign-in activity is not
 * finished, so pressing back returns to it.
 */
package app.spinwheel.callbacks;

import android.content.Intent;
import android.view.View;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class OpenSignUpListener implements View.OnClickListener {
    public final SignInActivity activity;

    public OpenSignUpListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SignUpActivity.class));
    }
}
