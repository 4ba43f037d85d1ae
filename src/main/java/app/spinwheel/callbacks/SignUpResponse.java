/*
 * Handles the reply to a sign-up without a referral code. "Success" and "Email Already Registered"
 * lead to the same steps: close the dialog, mark the user logged in with the email in the "Check"
 * preferences, open MainActivity and finish sign-up. The error message shows its own toast, and
 * any other message shows "Server Problem".
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.cyrinex.earnmoney.spinwheel.MainActivity;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpResponse implements Response.Listener<String> {
    public final SignUpActivity activity;
    public final Dialog dialog;
    public final String email;

    public SignUpResponse(SignUpActivity signUpActivity, Dialog dialog2, String email) {
        this.activity = signUpActivity;
        this.dialog = dialog2;
        this.email = email;
    }

    @Override
    public final void onResponse(String str2) {
        SignUpActivity signUpActivity = this.activity;
        Dialog dialog2 = this.dialog;
        String email = this.email;
        try {
            String message = new JSONObject(str2).getString("message");
            // 65535 is tested by no branch, so it marks a message that was not recognised.
            char c = 65535;
            int hashCode = message.hashCode();
            if (hashCode != -220132690) {
                if (hashCode != -202516509) {
                    if (hashCode == 1322081916 && message.equals("Some error occurred please try again")) {
                        c = 0;
                    }
                } else if (message.equals("Success")) {
                    c = 1;
                }
            } else if (message.equals("Email Already Registered")) {
                c = 2;
            }
            if (c == 0) {
                dialog2.dismiss();
                Toast.makeText(signUpActivity, "Some error occurred please try again", 0).show();
            } else if (c != 1) {
                if (c != 2) {
                    Toast.makeText(signUpActivity, "Server Problem", 0).show();
                    dialog2.dismiss();
                    return;
                }
                dialog2.dismiss();
                SharedPreferences sharedPreferences = signUpActivity.getSharedPreferences("Check", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("isLoggedIn", true);
                edit.putString("email", email);
                // apply updates the in-memory preferences at once, so MainActivity can read the
                // flag before the disk write ends.
                edit.apply();
                signUpActivity.startActivity(new Intent(signUpActivity, MainActivity.class));
                signUpActivity.finish();
            } else {
                dialog2.dismiss();
                SharedPreferences sharedPreferences2 = signUpActivity.getSharedPreferences("Check", 0);
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putBoolean("isLoggedIn", true);
                edit2.putString("email", email);
                edit2.apply();
                signUpActivity.startActivity(new Intent(signUpActivity, MainActivity.class));
                signUpActivity.finish();
            }
        } catch (JSONException e) {
            dialog2.dismiss();
            e.printStackTrace();
        }
    }
}
