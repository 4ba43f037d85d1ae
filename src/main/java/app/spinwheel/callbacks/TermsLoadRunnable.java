/*
 * When run, loads the activity's url into its webView; both fields are read at run time, so they
 * must be set before the runnable executes.
 */
package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.TermsAndCondition;

public final class TermsLoadRunnable implements Runnable {
    public final TermsAndCondition activity;

    public TermsLoadRunnable(TermsAndCondition activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.webView.loadUrl(activity.url);
    }
}
