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
    public final EditText emailField;
    public final GoogleSignInAccount account;
    public final Dialog dialog;
    public final String password;
    public final String referralCode;

    public SignInSubmitClickListener(SignInActivity activity, EditText emailField, GoogleSignInAccount account,
                              Dialog dialog, String password, String referralCode) {
        this.activity = activity;
        this.emailField = emailField;
        this.account = account;
        this.dialog = dialog;
        this.password = password;
        this.referralCode = referralCode;
    }

    @Override
    public final void onClick(View v) {
        final SignInActivity signInActivity = activity;
        final EditText emailField = this.emailField;
        final GoogleSignInAccount account = this.account;
        final Dialog dialog = this.dialog;
        final String password = this.password;
        final String shortCode = this.referralCode;

        String emailString = emailField.getText().toString();

        if (emailString.equals("")) {
            String email = account.getEmail();
            String name = account.getDisplayName();
            RandomStringGenerator generator = new RandomStringGenerator();
            String referCode = generator.generateRandomString(21);
            dialog.show();
            String CREATE_COLUMN_URL = "https://backend.example/spinwheel/register.php";
            SignInSheetSignUpResponseListener registerResponse = new SignInSheetSignUpResponseListener(signInActivity,dialog,email);
            SignInSheetSignUpErrorListener registerErrorListener =
                    new SignInSheetSignUpErrorListener(signInActivity);

            SignInSheetSignUpRequest registerRequest = new SignInSheetSignUpRequest(signInActivity,1,
                    CREATE_COLUMN_URL,registerResponse,registerErrorListener,generator,name,email,
                    referCode,password,shortCode);
            RequestQueue queue = Volley.newRequestQueue(signInActivity);
            registerRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                    1, 1.0F));
            queue.add(registerRequest);

        } else {
            String COLUMN_EXIST_URL = "https://backend.example/spinwheel/check_ReferralCode.php";
            SignInReferralCheckResponseListener referralCodeResponseListener = new SignInReferralCheckResponseListener(signInActivity,
                    account,dialog,emailString,password,shortCode);
            SignInReferralCheckErrorListener referralCodeErrorListener =
                    SignInReferralCheckErrorListener.INSTANCE;

            SignInReferralCheckRequest referralCodeRequest = new SignInReferralCheckRequest(signInActivity,1,
                COLUMN_EXIST_URL,referralCodeResponseListener,referralCodeErrorListener,emailString);
            RequestQueue queue = Volley.newRequestQueue(signInActivity);
            queue.add(referralCodeRequest);
        }
    }
}
