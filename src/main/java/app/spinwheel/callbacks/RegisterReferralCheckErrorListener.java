/*
 * Discards errors from the referral check; the shared INSTANCE is stateless and onErrorResponse
 * does nothing.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegisterReferralCheckErrorListener implements Response.ErrorListener {
    public static final RegisterReferralCheckErrorListener INSTANCE = new RegisterReferralCheckErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors are ignored.
    }
}
