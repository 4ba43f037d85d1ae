/*
 * A single shared Volley error listener that ignores failures, with no message and no state
 * change.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MainErrorListener implements Response.ErrorListener {
    public static final MainErrorListener INSTANCE = new MainErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
