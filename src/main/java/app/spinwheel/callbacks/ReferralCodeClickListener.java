/*
 * Handles the proceed button of the Google sign-up referral step. An empty referral field
 * registers the account at once with a new 21-character uid. A non-empty field first sends the
 * code for checking, and ReferralCodeResponseListener carries the same account, dialog, code, date
 * and time forward to finish registration. Both paths post through a new Volley queue built on the
 * sign-up activity.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class ReferralCodeClickListener implements View.OnClickListener {
    public final GoogleSignInAccount googleAccount;
    public final String time, date;
    public final SignUpActivity activity;
    public final Dialog dialog;
    public final EditText referralCodeField;

    public ReferralCodeClickListener(SignUpActivity signUpActivity, EditText referralCodeField, GoogleSignInAccount googleAccount, Dialog dialog, String date, String time) {
        this.activity = signUpActivity;
        this.referralCodeField = referralCodeField;
        this.googleAccount = googleAccount;
        this.dialog = dialog;
        this.date = date;
        this.time = time;
    }

    @Override
    public final void onClick(View v) {
        SignUpActivity signUpActivity = activity;
        String referralCode = referralCodeField.getText().toString();
        // Only the exact empty string counts as no code; a field holding spaces is sent for
        // checking as a code.
        if (referralCode.equals("")) {
            String email = googleAccount.getEmail();
            String name = googleAccount.getDisplayName();
            RandomStringGenerator generator = new RandomStringGenerator();
            String uid = generator.generateRandomString(21);
            // The dialog is shown here only on the direct-registration path; the checking path
            // does not show it in this method.
            dialog.show();
            Request<String> stringRequest =
                    new SignUpRequest(signUpActivity, 1, "https://rewards-api.example/spinwheel/register.php",new SignUpResponseListener(signUpActivity, dialog, email), new SignUpErrorReporter(signUpActivity), generator ,name ,email ,uid , this.date, time);
            RequestQueue queue = Volley.newRequestQueue(signUpActivity);
            // Under Volley's DefaultRetryPolicy, this means a 20000 ms timeout, one retry and a
            // backoff multiplier of 1.0, so the retry also waits 20000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
            queue.add(stringRequest);
        } else {
            // Method 1 is Volley's POST; failures of the check go to the shared
            // GoogleSignUpReferralCheckErrorListener instance.
            ReferralCodeRequest request = new ReferralCodeRequest(signUpActivity, 1, "https://rewards-api.example/spinwheel/check_ReferralCode.php",new ReferralCodeResponseListener(signUpActivity, googleAccount, dialog, referralCode, date, time), GoogleSignUpReferralCheckErrorListener.instance, referralCode);
            Volley.newRequestQueue(signUpActivity).add(request);
        }
    }
}
