/*
 * Reports a failed referred sign-up request by showing the Volley error message in a short toast,
 * without dismissing any dialog.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.Objects;

public final class SignInReferredSignUpErrorListener implements Response.ErrorListener {
    public final SignInActivity activity;

    public SignInReferredSignUpErrorListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Objects.requireNonNull(activity);
        // Concatenating with "" shows a null message as the text "null".
        Toast.makeText(activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
