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
    public final EditText input;
    public final Dialog dialog;
    public final String userName;
    public final String password;
    public final String date;
    public final String time;
    public final String uid;

    public ReferralSubmitClickListener(SignUpActivity activity, EditText input, Dialog dialog, String userName, String password, String date, String time, String uid) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.userName = userName;
        this.password = password;
        this.date = date;
        this.time = time;
        this.uid = uid;
    }

    @Override
    public final void onClick(View v) {
        String code = input.getText().toString();
        if (TextUtils.isEmpty(code)) {
            // No referral code: register directly
            RandomStringGenerator generator = new RandomStringGenerator();
            String generatedId = generator.generateRandomString(21);
            dialog.show();
            Request<String> request = new SignUpFormRequest(activity, Request.Method.POST,
                    "https://backend.example/spinwheel/register.php",
                    new SignUpResponseHandler(activity, dialog, userName),
                    new SignUpErrorListener(activity), generator, password, userName, generatedId, date, time, uid);
            RequestQueue queue = Volley.newRequestQueue(activity);
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
            queue.addRequestFinishedListener(finished -> queue.stop());
            queue.add(request);
        } else if (!TextUtils.isEmpty(code)) {
            // Check the entered referral code first
            Request<String> request = new SignUpReferralRequest(activity, Request.Method.POST,
                    "https://backend.example/spinwheel/check_ReferralCode.php",
                    new ReferralResponse(activity, dialog, userName, code, password, date, time, uid),
                    SignUpFormReferralCheckErrorListener.INSTANCE, code);
            RequestQueue queue = Volley.newRequestQueue(activity);
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
            queue.addRequestFinishedListener(finished -> queue.stop());
            queue.add(request);
        }
    }
}
