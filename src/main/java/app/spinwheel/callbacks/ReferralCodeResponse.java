/*
 * Handles the reply to a referral-code check made during Google registration from MainRegister. On
 * "Referral Code Found", it shows the dialog and posts a registration carrying the referral code
 * and a new 15-character uid, with RegisterReferredResponseListener and
 * RegisterReferredErrorListener handling the outcome. On "No Referral Code Found", it dismisses
 * the dialog and shows "Wrong Refer Code". A parse failure dismisses the dialog and shows "Server
 * Problem".
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.MainRegister;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralCodeResponse implements Response.Listener<String> {
    public final Dialog dialog;
    public final String referralCode, date, time;
    public final GoogleSignInAccount googleAccount;
    public final MainRegister register;

    public ReferralCodeResponse(MainRegister register, GoogleSignInAccount googleAccount, Dialog dialog, String referralCode, String date, String time) {
        this.register = register;
        this.googleAccount = googleAccount;
        this.dialog = dialog;
        this.referralCode = referralCode;
        this.date = date;
        this.time = time;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // getString throws when "message" is absent, which leads to the catch branch.
            String result = object.getString("message");
            if (result.equals("Referral Code Found")) {
                String displayName = googleAccount.getDisplayName();
                String email = googleAccount.getEmail();
                RandomStringGenerator generator = new RandomStringGenerator();
                String uid = generator.generateRandomString(15);
                dialog.show();
                // Method 1 is Volley's POST; no retry policy is set here, so Volley's default
                // policy applies.
                RegisterReferredRequest request = new RegisterReferredRequest(register, 1, "https://rewards-api.example/spinwheel/register.php", new RegisterReferredResponseListener(register, dialog, email, referralCode), new RegisterReferredErrorListener(register), generator, displayName, email, uid ,date, time, referralCode);
                Volley.newRequestQueue(register).add(request);
            }
            // This is a separate if, not an else-if; the two messages differ, so at most one
            // branch runs, and any other message runs neither.
            if (result.equals("No Referral Code Found")) {
                dialog.dismiss();
                Toast.makeText(register, "Wrong Refer Code", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            dialog.dismiss();
            Toast.makeText(register, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
