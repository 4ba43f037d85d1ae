/*
 * Handles the JSON reply to a sheet sign-up. The message is mapped to a code c: 0 for the error
 * text, 1 for "Success", 2 for "Email Already Registered", while any other text keeps the start
 * value 65535. Codes 1 and 2 both store isLoggedIn and the email in the "Check" preferences, open
 * MainActivity and finish the activity. Code 0 and unknown messages close the dialog and show a
 * toast. Malformed JSON only closes the dialog and logs the trace.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.cyrinex.earnmoney.spinwheel.MainActivity;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInSheetSignUpResponseListener implements Response.Listener<String> {
    public final SignInActivity activity;
    public final Dialog dialog;
    public final String email;

    public SignInSheetSignUpResponseListener(SignInActivity activity, Dialog dialog, String email) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
    }

    @Override
    public final void onResponse(String str2) {
        SignInActivity signInActivity = this.activity;
        Dialog dialog2 = this.dialog;
        String str = this.email;
        try {
            String string = new JSONObject(str2).getString("message");
            // 65535 is the largest char value and stands for no match, since no branch below tests
            // for it.
            char c = 65535;
            // Each hash test is followed by equals on the literal, so only an exact message sets
            // c, and a different string with an equal hash leaves c at 65535.
            int hashCode = string.hashCode();
            if (hashCode != -220132690) {
                if (hashCode != -202516509) {
                    if (hashCode == 1322081916 && string.equals("Some error occurred please try again")) {
                        c = 0;
                    }
                } else if (string.equals("Success")) {
                    c = 1;
                }
            } else if (string.equals("Email Already Registered")) {
                c = 2;
            }
            if (c == 0) {
                dialog2.dismiss();
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(signInActivity, "Some error occurred please try again", 0).show();
                return;
            }else if (c == 1) {
                dialog2.dismiss();
                // Mode 0 is Context.MODE_PRIVATE; this is the same "Check" file and keys that the
                // other sign-in listeners write.
                SharedPreferences sharedPreferences = signInActivity.getSharedPreferences("Check", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("isLoggedIn", true);
                edit.putString("email", str);
                edit.apply();
                signInActivity.startActivity(new Intent(signInActivity, MainActivity.class));
                signInActivity.finish();
            } else if (c == 2) {
                dialog2.dismiss();
                SharedPreferences sharedPreferences2 = signInActivity.getSharedPreferences("Check", 0);
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putBoolean("isLoggedIn", true);
                edit2.putString("email", str);
                edit2.apply();
                signInActivity.startActivity(new Intent(signInActivity, MainActivity.class));
                signInActivity.finish();
            }else{
                Toast.makeText(signInActivity, "Server Problem", 0).show();
                dialog2.dismiss();
            }
        } catch (JSONException e) {
            // This branch shows no toast, so a malformed reply only closes the dialog.
            dialog2.dismiss();
            e.printStackTrace();
        }
    }
}
