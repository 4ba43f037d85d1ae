/*
 * Volley error listener that reports a failure to the user as a toast on the sign-up activity.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class GoogleSignUpReferredErrorListener implements Response.ErrorListener {
    public final SignUpActivity activity;
    public GoogleSignUpReferredErrorListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Duration 0 is Toast.LENGTH_SHORT; concatenating with an empty string renders the error
        // through its toString.
        Toast.makeText(this.activity, "" + error, 0).show();
    }
}
