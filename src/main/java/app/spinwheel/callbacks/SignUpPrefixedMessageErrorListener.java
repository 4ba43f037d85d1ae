/*
 * Volley error callback for the sign-up screen that toasts "Error" joined directly to the error's
 * message, so unlike the plain-error variant no class name appears.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.Objects;

public final class SignUpPrefixedMessageErrorListener implements Response.ErrorListener {
    public final SignUpActivity activity;

    public SignUpPrefixedMessageErrorListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SignUpActivity activity = this.activity;
        // A null activity throws NullPointerException here, before any toast is built.
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "Error" + error.getMessage(), 0).show();
    }
}
