/*
 * Click handler on the sign-up screen that opens the PrivacyPolicy activity on top of it. The
 * sign-up activity is not finished, so pressing back returns to it.
 */
package app.spinwheel.callbacks;

import android.content.Intent;
import android.view.View;

import com.cyrinex.earnmoney.spinwheel.PrivacyPolicy;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public PrivacyPolicyClickListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, PrivacyPolicy.class));
    }
}
