/*
 * Volley string listener that ignores every response. INSTANCE is a single shared instance because
 * the listener holds no state.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;

public final class NoOpResponseListener implements Response.Listener<String> {
    public static final NoOpResponseListener INSTANCE = new NoOpResponseListener();

    @Override 
    public final void onResponse(String str) {

    }
}
