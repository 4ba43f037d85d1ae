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
    public final String name;
    public final String email;
    public final String uid;

    public SignInReferralCheckResponseListener(SignInActivity activity, GoogleSignInAccount account, Dialog dialog, String name, String email, String uid) {
        this.activity = activity;
        this.account = account;
        this.dialog = dialog;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }

    @Override
    public final void onResponse(String response) {
        SignInActivity activity = this.activity;
        GoogleSignInAccount account = this.account;
        Dialog dialog = this.dialog;
        String name = this.name;
        String email = this.email;
        String uid = this.uid;
        String response2 = (String) response;
        Objects.requireNonNull(activity);
        try {
            String message = new JSONObject(response2).getString("message");
            if (message.equals("Referral Code Found")) {
                String name2 = account.getEmail();
                String email2 = account.getDisplayName();
                RandomStringGenerator generator = new RandomStringGenerator();
                String uid2 = generator.generateRandomString(21);
                dialog.show();
                ReferredSignUpRequest signUpRequest = new ReferredSignUpRequest(activity, 1, "https://spinapp.example/spinwheel/register.php", new SignInReferredSignUpResponseListener(activity, dialog, name2, name), new SignInReferredSignUpErrorListener(activity), generator, email2, name2, uid2, email, uid, name);
                RequestQueue requestQueue = Volley.newRequestQueue(activity);
                signUpRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                requestQueue.add(signUpRequest);
            }
            if (message.equals("No Referral Code Found")) {
                dialog.dismiss();
                Toast.makeText(activity, "Wrong Refer Code", 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
