/*
 * Continues Google sign-up after the server has checked a referral code. On "Referral Code Found"
 * it makes a new uid, shows the progress dialog and posts a ReferredSignUpRequest with the Google
 * account's email and name, the date, the time and the code. The reply goes to
 * SignInReferredSignUpResponseListener with the same dialog. "No Referral Code Found" closes the
 * dialog and shows a "Wrong Refer Code" toast. Any other message, or a JSON error, leaves the
 * dialog as it was.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInReferralCheckResponseListener implements Response.Listener<String> {
    public final SignInActivity activity;
    public final GoogleSignInAccount account;
    public final Dialog dialog;
    public final String referralCode;
    public final String date;
    public final String time;

    public SignInReferralCheckResponseListener(SignInActivity activity, GoogleSignInAccount account, Dialog dialog, String referralCode, String date, String time) {
        this.activity = activity;
        this.account = account;
        this.dialog = dialog;
        this.referralCode = referralCode;
        this.date = date;
        this.time = time;
    }

    @Override
    public final void onResponse(String response2) {
        SignInActivity activity = this.activity;
        GoogleSignInAccount account = this.account;
        Dialog dialog = this.dialog;
        String referralCode = this.referralCode;
        String date = this.date;
        String time = this.time;
        Objects.requireNonNull(activity);
        try {
            // A reply without a message key throws here and ends in the catch branch.
            String message = new JSONObject(response2).getString("message");
            if (message.equals("Referral Code Found")) {
                String email = account.getEmail();
                String name = account.getDisplayName();
                RandomStringGenerator generator = new RandomStringGenerator();
                // 21 is passed to the generator for the uid. The same generator instance goes to
                // the request, which uses it again for the new account's own referral code.
                String uid = generator.generateRandomString(21);
                // The dialog stays up during the sign-up call and is dismissed by a later listener
                // in the chain.
                dialog.show();
                // Method 1 is POST.
                ReferredSignUpRequest signUpRequest = new ReferredSignUpRequest(activity, 1, "https://spinapp.example/spinwheel/register.php", new SignInReferredSignUpResponseListener(activity, dialog, email, referralCode), new SignInReferredSignUpErrorListener(activity), generator, name, email, uid, date, time, referralCode);
                RequestQueue queue = Volley.newRequestQueue(activity);
                signUpRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                queue.add(signUpRequest);
            }
            // A separate if rather than else-if is harmless because the two messages differ, so at
            // most one branch runs.
            if (message.equals("No Referral Code Found")) {
                dialog.dismiss();
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Wrong Refer Code", 0).show();
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; the dialog is not dismissed here.
            e.printStackTrace();
        }
    }
}
