/*
 * Supplies one shared, stateless error listener for Volley requests that discards every failure,
 * so the caller gets no callback or message.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MainRegisterIgnoreErrorListener implements Response.ErrorListener {
    public static final MainRegisterIgnoreErrorListener instance = new MainRegisterIgnoreErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // errors are ignored
    }
}
