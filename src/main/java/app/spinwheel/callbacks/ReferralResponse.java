/*
 * Handles the reply to a referral-code check in the email/password sign-up form. When the code
 * exists, it registers the user with the form's name, email, password and referral code, a new
 * 21-character uid, and the given date and time. SignUpReferralResponse and
 * SignUpPrefixedMessageErrorListener handle the result. When the code is unknown, it dismisses the
 * dialog and shows "Wrong Refer Code".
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

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralResponse implements Response.Listener<String> {
    public final SignUpActivity activity;
    public final Dialog dialog;
    public final String email, referralCode, name, date, time, password;

    public ReferralResponse(SignUpActivity signUpActivity, Dialog dialog, String email, String referralCode, String name, String date, String time, String password) {
        this.activity = signUpActivity;
        this.dialog = dialog;
        this.email = email;
        this.referralCode = referralCode;
        this.name = name;
        this.date = date;
        this.time = time;
        this.password = password;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            String message = mainObject.getString("message");
            if (message.equals("Referral Code Found")) {
                RandomStringGenerator generator = new RandomStringGenerator();
                String uid = generator.generateRandomString(21);
                // The dialog is shown before the request so it covers the registration round trip;
                // SignUpReferralResponse receives the same dialog.
                dialog.show();
                Request<String> stringRequest =
                        new SignUpFormReferredRequest(activity,1, "https://rewards-api.example/spinwheel/register.php",new SignUpReferralResponse(activity, dialog, email, referralCode), new SignUpPrefixedMessageErrorListener(activity), generator,name, email, uid, date, time,
                                referralCode, password);
                RequestQueue queue = Volley.newRequestQueue(activity);
                // Under Volley's DefaultRetryPolicy, this means a 20000 ms timeout, one retry and
                // a backoff multiplier of 1.0.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                queue.add(stringRequest);
            }
            // Any message other than the two checked here runs neither branch.
            if (message.equals("No Referral Code Found")) {
                dialog.dismiss();
                Toast.makeText(activity, "Wrong Refer Code", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply is only printed; no toast is shown.
            e.printStackTrace();
        }
    }
}
