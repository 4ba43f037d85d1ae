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
    public final EditText emailField;
    public final GoogleSignInAccount account;
    public final Dialog dialog;
    public final String name;
    public final String referredBy;

    public RegisterClickListener(MainRegister activity, EditText emailField, GoogleSignInAccount account, Dialog dialog, String name, String referredBy) {
        this.activity = activity;
        this.emailField = emailField;
        this.account = account;
        this.dialog = dialog;
        this.name = name;
        this.referredBy = referredBy;
    }

    @Override
    public final void onClick(View view) {
        MainRegister activity = this.activity;
        EditText field = this.emailField;
        GoogleSignInAccount account = this.account;
        Dialog dialog = this.dialog;
        String name = this.name;
        String referredBy = this.referredBy;
        Objects.requireNonNull(activity);

        String email = field.getText().toString();
        if (email.equals("")) {
            String accountEmail = account.getEmail();
            String accountName = account.getDisplayName();

            RandomStringGenerator generator = new RandomStringGenerator();
            String uid = generator.generateRandomString(15);
            dialog.show();
            RegisterNoReferralRequest registerRequest = new RegisterNoReferralRequest(activity, 1, "https://spinrewards.example/spinwheel/register.php",
                    new RegisterNoReferralResponseListener(activity, dialog, accountEmail),
                    new RegisterNoReferralErrorListener(activity),
                    generator,
                    accountName, accountEmail, uid, name, referredBy);
            Volley.newRequestQueue(activity).add(registerRequest);
        } else {
            MainRegister registerActivity = activity;
            ReferralCodeCheckRequest checkRequest = new ReferralCodeCheckRequest(registerActivity, 1,
                    "https://spinrewards.example/spinwheel/check_ReferralCode.php",
                    new ReferralCodeResponse(registerActivity, account, dialog, email, name, referredBy),
                    RegisterReferralCheckErrorListener.INSTANCE, email);
            Volley.newRequestQueue(activity).add(checkRequest);
        }
    }
}
