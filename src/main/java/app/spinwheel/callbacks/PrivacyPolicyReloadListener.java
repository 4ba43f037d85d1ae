/*
 * On click, reloads the current page in the activity's webView by loading a javascript: URL that
 * calls window.location.reload(true); this only works if JavaScript is enabled in that WebView.
 */
package app.spinwheel.callbacks;

import android.view.View;

import com.cyrinex.earnmoney.spinwheel.PrivacyPolicy;

public final class PrivacyPolicyReloadListener implements View.OnClickListener {
    public final PrivacyPolicy activity;

    public PrivacyPolicyReloadListener(PrivacyPolicy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.webView.loadUrl("javascript:window.location.reload(true)");
    }
}
