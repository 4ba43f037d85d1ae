package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SignUpErrorListener5 implements Response.ErrorListener {
    public static final SignUpErrorListener5 INSTANCE = new SignUpErrorListener5();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors are ignored.
    }
}
