/*
 * Handles the server's reply to a sign-up without referral. "Success" and "Email Already
 * Registered" both mark the user as logged in and move to the main screen. The known error message
 * and unknown messages only show a toast. The progress dialog is dismissed on every path,
 * including a malformed reply.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.cyrinex.earnmoney.spinwheel.MainActivity;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterNoReferralResponseListener implements Response.Listener<String> {
    public final MainRegister activity;
    public final Dialog dialog;
    public final String email;

    public RegisterNoReferralResponseListener(MainRegister activity, Dialog dialog, String email) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
    }

    @Override
    public final void onResponse(final String response) {
        try {
            // A reply that is not JSON or has no "message" goes to the catch.
            String message = new JSONObject(response).getString("message");
            switch (message) {
                case "Some error occurred please try again":
                    dialog.dismiss();
                    Toast.makeText(activity, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                // A fresh registration stores the login flag and the email in the "Check"
                // preferences, then opens MainActivity and finishes this one so Back does not
                // return to sign-up.
                case "Success": {
                    dialog.dismiss();
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Check", 0).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    break;
                }
                // An already registered email is treated the same as success: the user is logged
                // in with that email.
                case "Email Already Registered": {
                    dialog.dismiss();
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Check", 0).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    break;
                }
                // Any other message, including differences in case or spacing, is shown as "Server
                // Problem".
                default:
                    Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            // A parse failure only closes the dialog and logs the error; the user gets no toast on
            // this path.
            dialog.dismiss();
            e.printStackTrace();
        }
    }
}
