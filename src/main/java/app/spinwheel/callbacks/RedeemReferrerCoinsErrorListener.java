/*
 * Discards failures of the referrer coin update; the shared INSTANCE is stateless and
 * onErrorResponse does nothing.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RedeemReferrerCoinsErrorListener implements Response.ErrorListener {
    public static final RedeemReferrerCoinsErrorListener INSTANCE = new RedeemReferrerCoinsErrorListener();

    @Override 
    public final void onErrorResponse(VolleyError error) {
    }
}
