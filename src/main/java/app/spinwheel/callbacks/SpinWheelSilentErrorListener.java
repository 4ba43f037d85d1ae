/*
 * A stateless Volley error listener for the spin wheel screen that swallows every error, so failed
 * requests leave the screen unchanged.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SpinWheelSilentErrorListener implements Response.ErrorListener {
    /**
     * A single shared instance is enough because the listener keeps no fields.
     */
    public static final SpinWheelSilentErrorListener instance;

    static {
        SpinWheelSilentErrorListener listener = new SpinWheelSilentErrorListener();
        instance = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The error is ignored.
    }
}
