/*
 * On click, finishes the PrivacyPolicy activity it was given, closing that screen.
 */
package app.spinwheel.callbacks;

import android.view.View;

import com.cyrinex.earnmoney.spinwheel.PrivacyPolicy;

public final class PrivacyPolicyFinishListener implements View.OnClickListener {
    public final PrivacyPolicy activity;

    public PrivacyPolicyFinishListener(PrivacyPolicy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
