/*
 * Volley error listener that does nothing with failures, so a failed request shows no message; one
 * shared instance is exposed.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SignUpNoopErrorListener implements Response.ErrorListener {
    public static final SignUpNoopErrorListener instance = new SignUpNoopErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }
}
