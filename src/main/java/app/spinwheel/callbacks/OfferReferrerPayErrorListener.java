/*
 * Shared, stateless Volley error listener that silently discards failures of the referrer payout
 * request.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class OfferReferrerPayErrorListener implements Response.ErrorListener {
    public static final OfferReferrerPayErrorListener INSTANCE = new OfferReferrerPayErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // errors are ignored
    }
}
