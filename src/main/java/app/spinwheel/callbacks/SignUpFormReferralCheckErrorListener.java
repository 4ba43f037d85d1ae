/*
 * A stateless error listener for the sign-up form's referral check that drops every error, so a
 * failed check gives the user no feedback; its single INSTANCE is shared.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SignUpFormReferralCheckErrorListener implements Response.ErrorListener {
    public static final SignUpFormReferralCheckErrorListener INSTANCE = new SignUpFormReferralCheckErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors are ignored.
    }
}
