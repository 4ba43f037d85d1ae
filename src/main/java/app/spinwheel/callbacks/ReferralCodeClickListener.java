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
    public final String referrer, name;
    public final SignUpActivity activity;
    public final Dialog dialog;
    public final EditText emailField;

    public ReferralCodeClickListener(SignUpActivity signUpActivity, EditText emailEditText, GoogleSignInAccount googleAccount, Dialog dialog, String name, String referrer) {
        this.activity = signUpActivity;
        this.emailField = emailEditText;
        this.googleAccount = googleAccount;
        this.dialog = dialog;
        this.name = name;
        this.referrer = referrer;
    }

    @Override
    public final void onClick(View v) {
        SignUpActivity signUpActivity = activity;
        String refCode = emailField.getText().toString();
        if (refCode.equals("")) {
            String uid = googleAccount.getEmail();
            String name = googleAccount.getDisplayName();
            RandomStringGenerator mainRegister = new RandomStringGenerator();
            String referralCode = mainRegister.generateRandomString(21);
            dialog.show();
            Request<String> stringRequest =
                    new SignUpRequest(signUpActivity, 1, "https://rewards-api.example/spinwheel/register.php",new SignUpResponseListener(signUpActivity, dialog, uid), new SignUpErrorReporter(signUpActivity), mainRegister ,name ,uid ,referralCode , this.name, referrer);
            RequestQueue queue = Volley.newRequestQueue(signUpActivity);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
            queue.add(stringRequest);
        } else {
            ReferralCodeRequest request = new ReferralCodeRequest(signUpActivity, 1, "https://rewards-api.example/spinwheel/check_ReferralCode.php",new ReferralCodeResponseListener(signUpActivity, googleAccount, dialog, refCode, name, referrer), GoogleSignUpReferralCheckErrorListener.instance, refCode);
            Volley.newRequestQueue(signUpActivity).add(request);
        }
    }
}
