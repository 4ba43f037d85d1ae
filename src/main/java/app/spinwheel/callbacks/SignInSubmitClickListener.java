/*
 * Handles the submit button on the sign-in referral sheet for a Google account. If the referral
 * field is empty, it registers the account directly: it shows the progress dialog and posts the
 * name, email, a new 21-character uid, the date and the time to the register endpoint. If a code
 * was entered, it instead posts the code to a referral check endpoint.
 * SignInReferralCheckResponseListener then receives the account, dialog, code, date and time to
 * carry on from there.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInSubmitClickListener implements View.OnClickListener {
    public final SignInActivity activity;
    public final EditText referralField;
    public final GoogleSignInAccount account;
    public final Dialog dialog;
    public final String date;
    public final String time;

    public SignInSubmitClickListener(SignInActivity activity, EditText referralField, GoogleSignInAccount account,
                              Dialog dialog, String date, String time) {
        this.activity = activity;
        this.referralField = referralField;
        this.account = account;
        this.dialog = dialog;
        this.date = date;
        this.time = time;
    }

    @Override
    public final void onClick(View v) {
        final SignInActivity signInActivity = activity;
        final EditText referralField = this.referralField;
        final GoogleSignInAccount account = this.account;
        final Dialog dialog = this.dialog;
        final String date = this.date;
        final String time = this.time;

        String referralCode = referralField.getText().toString();

        // The check is exact, so a code made only of spaces counts as entered and goes to the
        // referral check.
        if (referralCode.equals("")) {
            String email = account.getEmail();
            String name = account.getDisplayName();
            RandomStringGenerator generator = new RandomStringGenerator();
            String uid = generator.generateRandomString(21);
            // The dialog is shown only on this branch, and the referral branch does not show it
            // here.
            dialog.show();
            String registerUrl = "https://backend.example/spinwheel/register.php";
            SignInSheetSignUpResponseListener registerResponse = new SignInSheetSignUpResponseListener(signInActivity,dialog,email);
            SignInSheetSignUpErrorListener registerErrorListener =
                    new SignInSheetSignUpErrorListener(signInActivity);

            // The generator itself is also handed to the request, together with the uid it has
            // just produced.
            SignInSheetSignUpRequest registerRequest = new SignInSheetSignUpRequest(signInActivity,1,
                    registerUrl,registerResponse,registerErrorListener,generator,name,email,
                    uid,date,time);
            RequestQueue queue = Volley.newRequestQueue(signInActivity);
            // One retry is allowed, with a 20-second first timeout; with a multiplier of 1.0,
            // Volley grows the timeout by its own size, so the retry waits up to 40 seconds.
            registerRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                    1, 1.0F));
            queue.add(registerRequest);

        } else {
            String checkReferralUrl = "https://backend.example/spinwheel/check_ReferralCode.php";
            SignInReferralCheckResponseListener referralCodeResponseListener = new SignInReferralCheckResponseListener(signInActivity,
                    account,dialog,referralCode,date,time);
            SignInReferralCheckErrorListener referralCodeErrorListener =
                    SignInReferralCheckErrorListener.INSTANCE;

            SignInReferralCheckRequest referralCodeRequest = new SignInReferralCheckRequest(signInActivity,1,
                checkReferralUrl,referralCodeResponseListener,referralCodeErrorListener,referralCode);
            RequestQueue queue = Volley.newRequestQueue(signInActivity);
            queue.add(referralCodeRequest);
        }
    }
}
