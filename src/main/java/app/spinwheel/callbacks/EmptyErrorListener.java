/*
 * Shared stateless error listener that discards every Volley failure, for requests whose errors
 * need no user feedback.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors are ignored.
    }
}
