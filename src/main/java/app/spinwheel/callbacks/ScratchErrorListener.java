/*
 * A single shared Volley error listener for scratch requests that ignores failures and shows no
 * message.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ScratchErrorListener implements Response.ErrorListener {
    public static final ScratchErrorListener INSTANCE = new ScratchErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
