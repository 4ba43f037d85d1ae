package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class SignInReferralCheckErrorListener implements Response.ErrorListener {
    public static final SignInReferralCheckErrorListener INSTANCE = new SignInReferralCheckErrorListener();

    @Override 
    public final void onErrorResponse(VolleyError error) {
        int i = SignInActivity.NO_VALUE;
    }
}
