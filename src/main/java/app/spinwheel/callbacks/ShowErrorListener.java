/*
 * Error listener for sign-up requests that shows the Volley error message as a toast on the
 * sign-up screen.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class ShowErrorListener implements Response.ErrorListener {
    public final SignUpActivity activity;

    public ShowErrorListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SignUpActivity signUpActivity = activity;
        // Joining with "" turns a null message into the text "null" instead of throwing; duration
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(signUpActivity, "" + error.getMessage(), 0).show();
    }
}
