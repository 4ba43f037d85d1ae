/*
 * Completes sign-up once the server answers. If the body parses as a JSON object, its contents are
 * ignored, the progress dialog closes, the "Check" preferences record isLoggedIn and the email,
 * and MainActivity replaces the sign-up screen. A body that is not valid JSON instead closes the
 * dialog and shows a "Server Problem" toast.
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

public final class SignUpCompleteListener implements Response.Listener<String> {
    public final SignUpActivity activity;
    public final Dialog dialog;
    public final String email;

    public SignUpCompleteListener(SignUpActivity activity, Dialog dialog, String email) {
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
            // The parsed object is never read; the parse acts only as a check that the reply is
            // JSON, so any valid JSON reply, whatever it says, leads to the logged-in path.
            JSONObject jsonObject = new JSONObject(responseText);
            dialog.dismiss();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPreferences.edit();
            editor2.putBoolean("isLoggedIn", true);
            editor2.putString("email", email);
            editor2.apply();
            Intent intent2 = new Intent(activity, MainActivity.class);
            activity.startActivity(intent2);
            // Calling finish after startActivity removes sign-up from the back stack.
            activity.finish();
        } catch (JSONException e) {
            dialog.dismiss();
            Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
