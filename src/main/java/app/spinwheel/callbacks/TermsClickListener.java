/*
 * Click handler that starts the TermsAndCondition activity from the sign-up screen through an
 * explicit intent, whichever view was clicked.
 */
package app.spinwheel.callbacks;

import android.content.Intent;
import android.view.View;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;
import com.cyrinex.earnmoney.spinwheel.TermsAndCondition;

public final class TermsClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public TermsClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, TermsAndCondition.class));
    }
}
