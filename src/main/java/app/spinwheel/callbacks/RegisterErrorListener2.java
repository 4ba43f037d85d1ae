package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegisterErrorListener2 implements Response.ErrorListener {
    public static final RegisterErrorListener2 INSTANCE = new RegisterErrorListener2();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors are ignored.
    }
}
