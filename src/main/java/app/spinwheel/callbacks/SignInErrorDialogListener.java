/*
 * Error listener for sign-in requests that dismisses the given progress dialog and shows the
 * Volley error's message in a short toast.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class SignInErrorDialogListener implements Response.ErrorListener {
    public final SignInActivity activity;
    public final Dialog dialog;

    public SignInErrorDialogListener(SignInActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final SignInActivity signInActivity = activity;
        final Dialog dialog = this.dialog;
        dialog.dismiss();
        // Concatenating with an empty string turns a null message into the text "null" rather than
        // passing null to the toast.
        Toast.makeText(signInActivity,""+ error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
