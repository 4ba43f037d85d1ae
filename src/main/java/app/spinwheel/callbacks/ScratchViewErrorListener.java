/*
 * Volley error listener that discards every error, exposed as one shared instance so callers need
 * not allocate one per request.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ScratchViewErrorListener implements Response.ErrorListener {
    public static final ScratchViewErrorListener instance = new ScratchViewErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }
}
