/*
 * Turns a sign-up reply into a logged-in session. Any reply that parses as JSON closes the
 * progress dialog, stores isLoggedIn true and the given email in the "Check" preferences, then
 * starts MainActivity and finishes the sign-up activity. A reply that fails to parse closes the
 * dialog and keeps the user on the sign-up screen with a "Server Problem" toast.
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

public final class SignUpJsonListener implements Response.Listener<String> {

    public final SignUpActivity activity;
    public final Dialog dialog;
    public final String email;

    public SignUpJsonListener(SignUpActivity activity, Dialog dialog, String email) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
    }

    @Override
    public final void onResponse(String response) {
        SignUpActivity activity = this.activity;
        Dialog dialog = this.dialog;
        String email = this.email;
        Objects.requireNonNull(activity);

        try {
            // Only the parse matters; fields such as message are not inspected.
            JSONObject jsonObject = new JSONObject(response);
            dialog.dismiss();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // These two keys in the "Check" file mark the session; the other reply handlers here
            // write the same pair on their success paths.
            editor.putBoolean("isLoggedIn", true);
            editor.putString("email", email);
            editor.apply();
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } catch (JSONException e) {
            dialog.dismiss();
            Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
