/*
 * Discards registration errors; the shared INSTANCE is stateless and onErrorResponse does nothing.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegisterNoOpErrorListener implements Response.ErrorListener {
    public static final RegisterNoOpErrorListener INSTANCE = new RegisterNoOpErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
