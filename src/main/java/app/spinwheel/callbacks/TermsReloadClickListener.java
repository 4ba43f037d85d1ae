/*
 * Reload button handler of the terms screen that has its WebView run window.location.reload(true),
 * which relies on JavaScript being enabled there in onCreate.
 */
package app.spinwheel.callbacks;

import android.view.View;

import com.cyrinex.earnmoney.spinwheel.TermsAndCondition;

public final class TermsReloadClickListener implements View.OnClickListener {
    public final TermsAndCondition activity;

    public TermsReloadClickListener(TermsAndCondition activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // webView is assigned in the activity's onCreate, so this needs that to have run.
        activity.webView.loadUrl("javascript:window.location.reload(true)");
    }
}
