package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class SignInSilentErrorListener implements Response.ErrorListener {
    public static final SignInSilentErrorListener INSTANCE;

    static {
        SignInSilentErrorListener listener = new SignInSilentErrorListener();
        INSTANCE = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error is ignored; only the activity's static state is read.
        int NO_VALUE = SignInActivity.NO_VALUE;
    }
}
