/*
 * Handles the server's reply to a sign-up made with a referral code by reading the "message"
 * field. An error message shows a toast. "Success" starts a second request that fetches the
 * referrer's data by code and hands it to ReferrerCoinUpdateResponseListener. "Email Already
 * Registered" stores a logged-in flag and the email in the "Check" preferences and opens
 * MainActivity. Unknown messages and unparsable JSON close the dialog. On success the dialog stays
 * open and is passed to both listeners of the follow-up request.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.MainActivity;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralSignUpResponse implements Response.Listener<String> {
    public final SignUpActivity activity;
    public final Dialog dialog;
    public final String email;
    public final String referralCode;

    public ReferralSignUpResponse(SignUpActivity signUpActivity, Dialog dialog2, String email, String referralCode) {
        this.activity = signUpActivity;
        this.dialog = dialog2;
        this.email = email;
        this.referralCode = referralCode;
    }

    @Override
    public final void onResponse(String str3) {
        SignUpActivity signUpActivity = this.activity;
        Dialog dialog2 = this.dialog;
        String email = this.email;
        String referralCode = this.referralCode;
        try {
            String string = new JSONObject(str3).getString("message");
            // 65535 matches none of the branch values below, so it marks a message that was not
            // recognised.
            char c = 65535;
            int hashCode = string.hashCode();
            // The hash tests only narrow the choice. equals confirms the exact text, so a
            // different message whose hash collides still ends in the no-match case.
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
                Toast.makeText(signUpActivity, "Some error occurred please try again", 0).show();
                return;
            }else if (c == 1) {
                ReferrerCoinUpdateResponseListener referrerFetchListener = new ReferrerCoinUpdateResponseListener(signUpActivity, dialog2, email, referralCode);
                // Method 1 is Volley's POST. The error listener gets the same dialog so that a
                // failure can close it.
                SignUpCodeRequest referrerFetchRequest = new SignUpCodeRequest(signUpActivity, 1,
                          "https://backend.example/spinwheel/fetchDataReferral.php", referrerFetchListener, new SignUpErrorDialogListener(signUpActivity, dialog2), referralCode);
                // A new request queue is made for each successful reply.
                RequestQueue queue = Volley.newRequestQueue(signUpActivity);
                // A 20-second timeout and one retry; the multiplier of 1.0 keeps the same timeout
                // for the retry.
                referrerFetchRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                queue.add(referrerFetchRequest);
            } else if (c == 2) {
                // An already registered email is treated as a login. The flag and email are saved
                // before MainActivity starts, and sign-up is finished so back does not return to
                // it.
                dialog2.dismiss();
                SharedPreferences sharedPreferences = signUpActivity.getSharedPreferences("Check", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("isLoggedIn", true);
                edit.putString("email", email);
                edit.apply();
                signUpActivity.startActivity(new Intent(signUpActivity, MainActivity.class));
                signUpActivity.finish();
            }else{
                // Reached for any message other than the three known ones.
                Toast.makeText(signUpActivity, "Server Problem", 0).show();
                dialog2.dismiss();
            }
        } catch (JSONException e) {
            dialog2.dismiss();
            e.printStackTrace();
        }
    }
}
