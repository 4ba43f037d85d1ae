/*
 * Volley error callback for the sign-up screen that toasts the word "Error" joined, with no space,
 * to the error object itself.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class SignUpPrefixedErrorListener implements Response.ErrorListener {
    public final SignUpActivity activity;

    public SignUpPrefixedErrorListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Concatenating the error uses its toString, so the text holds the exception class name
        // followed by any message.
        Toast.makeText(activity, "Error" + error, Toast.LENGTH_SHORT).show();
    }
}
