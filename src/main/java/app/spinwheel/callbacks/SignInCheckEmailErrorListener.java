/*
 * Reports a failed email check on the sign-in screen as a short toast that starts with "Error".
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.Objects;

public final class SignInCheckEmailErrorListener implements Response.ErrorListener {
    public final SignInActivity activity;

    public SignInCheckEmailErrorListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SignInActivity activity = this.activity;
        // Throws before the toast if the listener was built without an activity.
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "Error" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
