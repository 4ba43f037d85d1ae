/*
 * Reads the server's JSON reply to a registration. "Success" and "Email Already Registered" both
 * log the user in: the listener stores isLoggedIn and the email in the "Check" preferences, opens
 * MainActivity and finishes the sign-in activity. The error message and any unknown message close
 * the dialog and show a toast. Malformed JSON only closes the dialog and prints the stack trace.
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

public final class SignInFoundRegisterResponseListener implements Response.Listener<String> {
    public final SignInActivity activity;
    public final Dialog progressDialog;
    public final String email;

    public SignInFoundRegisterResponseListener(SignInActivity activity, Dialog progressDialog, String email) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.email = email;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            switch (message) {
                case "Success":
                // These cases fall through, so an email that is already registered is treated the
                // same as a new successful registration.
                case "Email Already Registered":
                    progressDialog.dismiss();

                    SharedPreferences.Editor editor = activity.getSharedPreferences("Check", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    // apply() writes to disk in the background, but the new values are visible at
                    // once to readers of the same preferences in this process.
                    editor.apply();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    // Finishing after starting MainActivity removes the sign-in screen from the
                    // back stack.
                    activity.finish();
                    break;
                case "Some error occurred please try again":
                    progressDialog.dismiss();
                    Toast.makeText(activity, "Some error occurred please try again", Toast.LENGTH_SHORT).show();
                    break;
                // Matching is exact and case-sensitive; any other text lands here.
                default:
                    Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
            }
        } catch (JSONException e) {
            // This branch shows no toast, so a malformed reply closes the dialog with only a
            // logged trace.
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
