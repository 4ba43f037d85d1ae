/*
 * Click handler that finishes the TermsAndCondition activity passed to it, closing the terms
 * screen.
 */
package app.spinwheel.callbacks;

import android.view.View;

import com.cyrinex.earnmoney.spinwheel.TermsAndCondition;

public final class TermsCloseListener implements View.OnClickListener {
    public final TermsAndCondition activity;

    public TermsCloseListener(TermsAndCondition activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
