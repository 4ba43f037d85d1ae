/*
 * Interprets the server's sign-up reply by its "message" field. "Success" stores isLoggedIn and
 * the email in the "Check" preferences, opens MainActivity and finishes the sign-up screen. The
 * two known failure texts are shown back to the user as toasts, and any other message shows
 * "Server Problem". Every branch closes the progress dialog, including a reply that fails to
 * parse.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.cyrinex.earnmoney.spinwheel.MainActivity;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpResponseHandler implements Response.Listener<String> {
    public final SignUpActivity activity;
    public final Dialog dialog;
    public final String email;

    public SignUpResponseHandler(SignUpActivity activity, Dialog dialog, String email) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
    }

    @Override
    public final void onResponse(String responseText) {
        SignUpActivity activity = this.activity;
        Dialog dialog = this.dialog;
        String email = this.email;

        Objects.requireNonNull(activity);
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            // getString throws JSONException when the key is absent, so a reply without message
            // lands in the catch block rather than the default case.
            String message = jsonObject.getString("message");
            // The strings are compared exactly, so a message that differs in case or spacing falls
            // to the default branch.
            switch (message) {
                case "Some error occurred please try again":
                    dialog.dismiss();
                    Toast.makeText(activity, "Some error occurred please try again", Toast.LENGTH_SHORT)
                            .show();
                    break;
                case "Email Already Registered":
                    dialog.dismiss();
                    Toast.makeText(activity, "Email Already Registered", Toast.LENGTH_SHORT).show();
                    break;
                case "Success":
                    dialog.dismiss();
                    SharedPreferences successPreferences = activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = successPreferences.edit();
                    editor3.putBoolean("isLoggedIn", true);
                    editor3.putString("email", email);
                    editor3.apply();
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                default:
                    Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            // This parse-failure path shows no toast, unlike the default branch, so the user sees
            // only the dialog disappear.
            dialog.dismiss();
            e.printStackTrace();
        }
    }
}
