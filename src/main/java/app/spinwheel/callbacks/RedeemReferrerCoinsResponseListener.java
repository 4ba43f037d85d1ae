/*
 * Ignores the reply to the referrer coin update; the shared INSTANCE is stateless and onResponse
 * does nothing.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;

public final class RedeemReferrerCoinsResponseListener implements Response.Listener<String> {
    public static final RedeemReferrerCoinsResponseListener INSTANCE = new RedeemReferrerCoinsResponseListener();

    @Override
    public final void onResponse(String obj) {
    }
}
