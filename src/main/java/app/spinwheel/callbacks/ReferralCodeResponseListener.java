/*
 * Handles the server reply to a referral-code check during Google sign-up by reading the JSON
 * "message" field. On "Referral Code Found" it shows the dialog and posts a registration to
 * register.php through GoogleSignUpReferredRequest, with ReferralSignUpResponse taking the reply.
 * That registration carries the account's email and name, a uid from generateRandomString, the
 * date, the time and the referral code. On "No Referral Code Found" it closes the dialog and shows
 * a wrong-code toast. Any other message, or unparsable JSON, leaves the screen as it is.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralCodeResponseListener implements Response.Listener<String> {
    public final SignUpActivity activity;
    public final GoogleSignInAccount account;
    public final Dialog dialog;
    public final String referralCode;
    public final String date;
    public final String time;

    public ReferralCodeResponseListener(SignUpActivity activity, GoogleSignInAccount account, Dialog dialog, String referralCode, String date, String time) {
        this.activity = activity;
        this.account = account;
        this.dialog = dialog;
        this.referralCode = referralCode;
        this.date = date;
        this.time = time;
    }

    @Override
    public final void onResponse(String response) {
        try {
            String message = new JSONObject(response).getString("message");
            if (message.equals("Referral Code Found")) {
                String email = account.getEmail();
                String displayName = account.getDisplayName();
                RandomStringGenerator generator = new RandomStringGenerator();
                String uid = generator.generateRandomString(21);
                dialog.show();
                Request<String> request = new GoogleSignUpReferredRequest(activity, Request.Method.POST,
                        "https://backend.example/spinwheel/register.php",
                        new ReferralSignUpResponse(activity, dialog, email, referralCode),
                        new GoogleSignUpReferredErrorListener(activity), generator, displayName, email, uid,
                        date, time, referralCode);
                // Each request gets its own queue, and the finished listener stops it once this
                // single request completes so its dispatch threads do not linger.
                RequestQueue queue = Volley.newRequestQueue(activity);
                // Allows one retry after a 20000 ms timeout; with multiplier 1.0 Volley doubles
                // the timeout to 40000 ms for that retry.
                request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
                queue.addRequestFinishedListener(finished -> queue.stop());
                queue.add(request);
            }
            if (message.equals("No Referral Code Found")) {
                dialog.dismiss();
                Toast.makeText(activity, "Wrong Refer Code", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
