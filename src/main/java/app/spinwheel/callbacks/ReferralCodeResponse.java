package app.spinwheel.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.MainRegister;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralCodeResponse implements Response.Listener<String> {
    public final Dialog dialog;
    public final String uid, email, name;
    public final GoogleSignInAccount googleAccount;
    public final MainRegister register;

    public ReferralCodeResponse(MainRegister register, GoogleSignInAccount googleAccount, Dialog dialog, String uid, String email, String name) {
        this.register = register;
        this.googleAccount = googleAccount;
        this.dialog = dialog;
        this.uid = uid;
        this.email = email;
        this.name = name;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject((String) response);
            String result = object.getString("message");
            if (result.equals("Referral Code Found")) {
                String displayName = googleAccount.getDisplayName();
                String userId = googleAccount.getEmail();
                RandomStringGenerator mainRegister = new RandomStringGenerator();
                String referralCode = mainRegister.generateRandomString(15);
                dialog.show();
                RegisterReferredRequest request = new RegisterReferredRequest(register, 1, "https://rewards-api.example/spinwheel/register.php", new RegisterReferredResponseListener(register, dialog, userId, uid), new RegisterReferredErrorListener(register), mainRegister, displayName, userId, referralCode ,email, name, uid);
                Volley.newRequestQueue(register).add(request);
            }
            if (result.equals("No Referral Code Found")) {
                dialog.dismiss();
                Toast.makeText(register, "Wrong Refer Code", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            dialog.dismiss();
            Toast.makeText(register, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
