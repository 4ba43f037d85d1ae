package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener2 implements Response.ErrorListener {
    public static final NoOpErrorListener2 INSTANCE = new NoOpErrorListener2();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // errors are ignored
    }
}
