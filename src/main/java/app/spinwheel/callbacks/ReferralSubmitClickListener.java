/*
 * Submit handler for the email sign-up referral dialog; it reads the referral code field and picks
 * one of two requests. When the field is empty, it generates a uid, shows the dialog and posts the
 * name, email, uid, date, time and password to register.php via SignUpFormRequest, with
 * SignUpResponseHandler taking the reply. When a code is entered, it posts only that code to
 * check_ReferralCode.php and hands the reply to ReferralResponse, which is given all the sign-up
 * fields. Each request runs on its own Volley queue that stops once the request finishes.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class ReferralSubmitClickListener implements View.OnClickListener {
    public final SignUpActivity activity;
    public final EditText referralCodeField;
    public final Dialog dialog;
    public final String email;
    public final String name;
    public final String date;
    public final String time;
    public final String password;

    public ReferralSubmitClickListener(SignUpActivity activity, EditText referralCodeField, Dialog dialog, String email, String name, String date, String time, String password) {
        this.activity = activity;
        this.referralCodeField = referralCodeField;
        this.dialog = dialog;
        this.email = email;
        this.name = name;
        this.date = date;
        this.time = time;
        this.password = password;
    }

    @Override
    public final void onClick(View v) {
        String referralCode = referralCodeField.getText().toString();
        // TextUtils.isEmpty treats null and "" alike, but a code made only of spaces counts as
        // non-empty and goes to the check branch.
        if (TextUtils.isEmpty(referralCode)) {
            // No referral code: register directly
            RandomStringGenerator generator = new RandomStringGenerator();
            String uid = generator.generateRandomString(21);
            dialog.show();
            Request<String> request = new SignUpFormRequest(activity, Request.Method.POST,
                    "https://backend.example/spinwheel/register.php",
                    new SignUpResponseHandler(activity, dialog, email),
                    new SignUpErrorListener(activity), generator, name, email, uid, date, time, password);
            RequestQueue queue = Volley.newRequestQueue(activity);
            // 20000 ms first timeout and one retry, which Volley runs at 40000 ms because the
            // multiplier 1.0 doubles it.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
            queue.addRequestFinishedListener(finished -> queue.stop());
            queue.add(request);
        } else if (!TextUtils.isEmpty(referralCode)) {
            // Check the entered referral code first
            Request<String> request = new SignUpReferralRequest(activity, Request.Method.POST,
                    "https://backend.example/spinwheel/check_ReferralCode.php",
                    new ReferralResponse(activity, dialog, email, referralCode, name, date, time, password),
                    SignUpFormReferralCheckErrorListener.INSTANCE, referralCode);
            // Unlike the empty-code path, the dialog is not shown while this check runs.
            RequestQueue queue = Volley.newRequestQueue(activity);
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
            queue.addRequestFinishedListener(finished -> queue.stop());
            queue.add(request);
        }
    }
}
