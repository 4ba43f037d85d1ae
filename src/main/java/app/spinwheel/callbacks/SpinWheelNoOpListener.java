/*
 * Discards request errors, so a failed request leaves the screen unchanged. Use the single shared
 * INSTANCE.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SpinWheelNoOpListener implements Response.ErrorListener {
    public static final SpinWheelNoOpListener INSTANCE = new SpinWheelNoOpListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
