/*
 * When run, loads the activity's url into its webView; both fields are read at run time, so they
 * must be set before the runnable executes.
 */
package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.PrivacyPolicy;

public final class PrivacyPolicyLoadRunnable implements Runnable {
    public final PrivacyPolicy activity;

    public PrivacyPolicyLoadRunnable(PrivacyPolicy activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.webView.loadUrl(activity.url);
    }
}
