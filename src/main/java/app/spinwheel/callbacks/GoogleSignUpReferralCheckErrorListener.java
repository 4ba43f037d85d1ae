/*
 * Shared, stateless Volley error listener that drops any failure without logging or feedback; one
 * instance serves every caller.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GoogleSignUpReferralCheckErrorListener implements Response.ErrorListener {
    public static final GoogleSignUpReferralCheckErrorListener instance = new GoogleSignUpReferralCheckErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // errors are ignored
    }
}
