/*
 * Volley response listener that ignores the reply body, exposed as one shared instance for
 * requests whose result is not read.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;

public final class ScratchViewResponseListener implements Response.Listener<String> {
    public static final ScratchViewResponseListener instance =
            new ScratchViewResponseListener();

    @Override
    public final void onResponse(String response) {
        // The response is ignored
    }
}
