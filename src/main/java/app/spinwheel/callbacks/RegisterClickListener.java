/*
 * Click handler for the register dialog that signs up a Google account in one of two ways,
 * depending on the referral code field. With the field empty, it generates a 15-character uid,
 * shows the progress dialog and sends a registration request. That request carries the account's
 * name and email plus the captured date and time. With any text, it first sends the code to a
 * check endpoint, and ReferralCodeResponse carries the account, dialog, code, date and time
 * forward to the next step.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.MainRegister;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;

public final class RegisterClickListener implements View.OnClickListener {
    public final MainRegister activity;
    public final EditText referralCodeField;
    public final GoogleSignInAccount account;
    public final Dialog dialog;
    public final String date;
    public final String time;

    public RegisterClickListener(MainRegister activity, EditText referralCodeField, GoogleSignInAccount account, Dialog dialog, String date, String time) {
        this.activity = activity;
        this.referralCodeField = referralCodeField;
        this.account = account;
        this.dialog = dialog;
        this.date = date;
        this.time = time;
    }

    @Override
    public final void onClick(View view) {
        MainRegister activity = this.activity;
        EditText referralCodeField = this.referralCodeField;
        GoogleSignInAccount account = this.account;
        Dialog dialog = this.dialog;
        String date = this.date;
        String time = this.time;
        Objects.requireNonNull(activity);

        String referralCode = referralCodeField.getText().toString();
        // Only an exactly empty string skips the referral check; whitespace counts as a code and
        // is sent for checking.
        if (referralCode.equals("")) {
            String accountEmail = account.getEmail();
            String accountName = account.getDisplayName();

            RandomStringGenerator generator = new RandomStringGenerator();
            String uid = generator.generateRandomString(15);
            dialog.show();
            // Method 1 is Volley's Request.Method.POST.
            RegisterNoReferralRequest registerRequest = new RegisterNoReferralRequest(activity, 1, "https://spinrewards.example/spinwheel/register.php",
                    new RegisterNoReferralResponseListener(activity, dialog, accountEmail),
                    new RegisterNoReferralErrorListener(activity),
                    generator,
                    accountName, accountEmail, uid, date, time);
            // Each click builds a new request queue and a new uid, so every tap sends its own
            // registration.
            Volley.newRequestQueue(activity).add(registerRequest);
        } else {
            MainRegister registerActivity = activity;
            // The dialog is only passed on here and not shown, so no progress appears while the
            // code is checked.
            ReferralCodeCheckRequest checkRequest = new ReferralCodeCheckRequest(registerActivity, 1,
                    "https://spinrewards.example/spinwheel/check_ReferralCode.php",
                    new ReferralCodeResponse(registerActivity, account, dialog, referralCode, date, time),
                    RegisterReferralCheckErrorListener.INSTANCE, referralCode);
            Volley.newRequestQueue(activity).add(checkRequest);
        }
    }
}
