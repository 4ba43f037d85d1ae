/*
 * Shared, stateless Volley error listener with an empty handler, so a failed request ends with no
 * message or retry.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoreErrorListener implements Response.ErrorListener {
    public static final IgnoreErrorListener INSTANCE = new IgnoreErrorListener();
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
