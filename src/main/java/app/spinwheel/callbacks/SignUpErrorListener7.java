package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SignUpErrorListener7 implements Response.ErrorListener {
    public static final SignUpErrorListener7 instance = new SignUpErrorListener7();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // errors are ignored
    }
}
