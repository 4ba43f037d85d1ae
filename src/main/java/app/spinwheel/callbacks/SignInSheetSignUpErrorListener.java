/*
 * Shows the Volley error message in a short toast when a sheet sign-up request fails. It holds
 * only the activity and closes no dialog.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class SignInSheetSignUpErrorListener implements Response.ErrorListener {
    public final SignInActivity activity;

    public SignInSheetSignUpErrorListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final SignInActivity signInActivity = activity;
        // Concatenating with "" shows a null message as the text "null".
        Toast.makeText(signInActivity,""+ error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
