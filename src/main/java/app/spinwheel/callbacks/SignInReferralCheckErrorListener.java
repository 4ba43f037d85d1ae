/*
 * A stateless error listener for the referral check that discards every error; its single INSTANCE
 * is shared by each request that uses it.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SignInReferralCheckErrorListener implements Response.ErrorListener {
    public static final SignInReferralCheckErrorListener INSTANCE = new SignInReferralCheckErrorListener();

    @Override 
    public final void onErrorResponse(VolleyError error) {
    }
}
