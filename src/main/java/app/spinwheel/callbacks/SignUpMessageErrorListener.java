/*
 * Volley error callback for the sign-up screen that shows a short toast with the failed request's
 * message text.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.Objects;

public final class SignUpMessageErrorListener implements Response.ErrorListener {
    @Override 
    public final void onErrorResponse(VolleyError error) {
        SignUpActivity signUpActivity = activity;
        Objects.requireNonNull(signUpActivity);
        // Duration 0 is Toast.LENGTH_SHORT, and the empty-string prefix turns a null message into
        // the text "null" instead of throwing.
        Toast.makeText(signUpActivity, "" + error.getMessage(), 0).show();
    }

    public final SignUpActivity activity;

    public SignUpMessageErrorListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }
}
