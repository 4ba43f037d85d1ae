/*
 * Reports a failed sign-up request by showing the VolleyError's string form in a short toast.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.Objects;

public final class SignUpErrorListener implements Response.ErrorListener {
    public final SignUpActivity activity;

    public SignUpErrorListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Throws NullPointerException if no activity was given, before the toast needs it as its
        // context.
        Objects.requireNonNull(activity);
        Toast.makeText(
                activity,
                ""
                        + error, Toast.LENGTH_SHORT).show();
    }
}
