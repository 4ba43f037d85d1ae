/*
 * A shared, stateless Volley error listener that ignores every error, so a failed request that
 * uses it gives no feedback.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SignInNoOpErrorListener implements Response.ErrorListener {
    /**
     * The listener holds no state, so one shared instance serves every request.
     */
    public static final SignInNoOpErrorListener INSTANCE = new SignInNoOpErrorListener();

    @Override 
    public final void onErrorResponse(VolleyError error) {
    }
}
