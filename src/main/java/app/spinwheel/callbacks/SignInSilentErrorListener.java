/*
 * A shared, stateless Volley error listener that discards every error, so a failed request gives
 * the user no feedback.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SignInSilentErrorListener implements Response.ErrorListener {
    /**
     * One instance serves every caller because the listener holds no state.
     */
    public static final SignInSilentErrorListener INSTANCE;

    static {
        SignInSilentErrorListener listener = new SignInSilentErrorListener();
        INSTANCE = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error is ignored.
    }
}
