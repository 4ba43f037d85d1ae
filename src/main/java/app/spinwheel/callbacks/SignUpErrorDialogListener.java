/*
 * A general Volley error handler for sign-up requests. It closes the given progress dialog and
 * shows a short "Try again later" toast without the error details, and it accepts any Activity.
 */
package app.spinwheel.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SignUpErrorDialogListener implements Response.ErrorListener {
    public final Activity activity;
    public final Dialog dialog;

    public SignUpErrorDialogListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(activity, "Try again later", Toast.LENGTH_SHORT).show();
    }
}
