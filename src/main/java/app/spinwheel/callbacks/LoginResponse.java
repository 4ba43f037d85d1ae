/*
 * Handles the reply to an email/password login. The JSON "message" field decides the outcome. On
 * success, the logged-in flag and the email are stored in the "Check" preferences, MainActivity is
 * opened, and every activity in the task is closed. The two known failure messages each show a
 * toast. The progress dialog is dismissed on each of these paths and on a parse failure.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.cyrinex.earnmoney.spinwheel.MainActivity;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponse implements Response.Listener<String> {
    public final Dialog dialog;
    public final String email;
    public final SignInActivity activity;

    public LoginResponse(SignInActivity activity, Dialog dialog, String email) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String message = object.getString("message");
            // Any other message value matches no branch and produces no toast or navigation.
            if (message.equals("Login Success")) {
                dialog.dismiss();
                SharedPreferences preferences = activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isLoggedIn", true);
                editor.putString("email", email);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read after the activity switch sees the new values.
                editor.apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finishAffinity closes SignInActivity and the activities below it in the task, so
                // pressing back does not return to the login screens.
                activity.finishAffinity();
            } else if (message.equals("Invalid email or password")) {
                dialog.dismiss();
                Toast.makeText(activity, "Invalid email or password", Toast.LENGTH_SHORT).show();
            } else if (message.equals("Required fields are missing")) {
                Toast.makeText(activity, "Required fields are missing", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        } catch (JSONException e) {
            // Dismissing first keeps the dialog from staying up when the reply is not valid JSON
            // or lacks "message".
            dialog.dismiss();
            Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
