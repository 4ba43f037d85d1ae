/*
 * Handles the server's reply to a referred sign-up. "Success" does not log in yet: it starts a
 * lookup of the referral code and hands the dialog, email and code to ReferralFetchListener.
 * "Email Already Registered" logs the user in at once. The known error message and unknown replies
 * show a toast and close the dialog. The dialog stays open only while the lookup is pending.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.MainActivity;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterReferredResponseListener implements Response.Listener<String> {
    public final MainRegister activity;
    public final Dialog dialog;
    public final String email;
    public final String referralCode;

    public RegisterReferredResponseListener(MainRegister activity, Dialog dialog, String email, String referralCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
        this.referralCode = referralCode;
    }

    @Override
    public final void onResponse(String responseText) {
        MainRegister activity = this.activity;
        Dialog dialog = this.dialog;
        String email = this.email;
        String referralCode = this.referralCode;
        Objects.requireNonNull(activity);
        try {
            // -1 is the value for any message not matched below, and it falls to the default case.
            int index = -1;
            String message = new JSONObject(responseText).getString("message");
            // 0: error, 1: success, 2: already registered
            switch (message.hashCode()) {
                case -220132690:
                    if (message.equals("Email Already Registered")) {
                        index = 2;
                    }
                    break;
                case -202516509:
                    if (message.equals("Success")) {
                        index = 1;
                    }
                    break;
                case 1322081916:
                    if (message.equals("Some error occurred please try again")) {
                        index = 0;
                    }
                    break;
            }
            switch (index) {
                case 1:
                    // The lookup reuses referralCode as its "code" field; both its success and
                    // failure listeners receive the dialog, so it is closed there rather than
                    // here.
                    RegisterReferrerFetchRequest referralRequest = new RegisterReferrerFetchRequest(activity, Request.Method.POST, "https://spinapp.example/spinwheel/fetchDataReferral.php", new ReferralFetchListener(activity, dialog, email, referralCode), new SignUpErrorDialogListener(activity, dialog), referralCode);
                    Volley.newRequestQueue(activity).add(referralRequest);
                    break;
                case 2:
                    // Same login path as in the no-referral flow: the flag and email go to
                    // "Check", then MainActivity replaces this screen.
                    dialog.dismiss();
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Check", 0).edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    break;
                case 0:
                    dialog.dismiss();
                    Toast.makeText(activity, "Some error occurred please try again", 0).show();
                    break;
                // Covers any other message, including a known hash whose equals check failed.
                default:
                    Toast.makeText(activity, "Server Problem", 0).show();
                    dialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            // Unlike the no-referral listener, a parse failure here also shows "Server Problem".
            dialog.dismiss();
            Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
