/*
 * Shared, stateless Volley error listener whose empty handler swallows every request error,
 * leaving the screen unchanged.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RedeemIgnoreErrorListener implements Response.ErrorListener {
    public static final RedeemIgnoreErrorListener INSTANCE = new RedeemIgnoreErrorListener();
    @Override
    public final void onErrorResponse(VolleyError error) {
    }

}
