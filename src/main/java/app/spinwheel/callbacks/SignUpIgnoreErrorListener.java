/*
 * Provides one shared error listener for sign-up requests that drops every Volley failure without
 * any callback, log or message.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SignUpIgnoreErrorListener implements Response.ErrorListener {
    public static final SignUpIgnoreErrorListener instance = new SignUpIgnoreErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // errors are ignored
    }
}
