/*
 * Provides one shared response listener for spin wheel requests that discards every server reply,
 * so the sender learns nothing of the result.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;

public final class SpinWheelIgnoreResponseListener implements Response.Listener<String> {
    public static final SpinWheelIgnoreResponseListener instance = new SpinWheelIgnoreResponseListener();

    @Override
    public final void onResponse(final String response) {
        // response is ignored
    }
}
