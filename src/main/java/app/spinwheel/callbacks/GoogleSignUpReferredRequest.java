/*
 * Volley string request that registers a Google user who entered a referral code. Name, email,
 * uid, date, time and the referrer's code are fixed at construction. getParams turns them into a
 * form body with starting values: 5000 coins and lifetime earning, zero logins, not disabled,
 * referred flag 1, an empty password, the device token from TokenProvider and a new six-character
 * uppercase referral code. The reply goes to the listeners passed in.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class GoogleSignUpReferredRequest extends StringRequest {
    public final RandomStringGenerator generator;
    public final String name;
    public final String email;
    public final String uid;
    public final String date;
    public final String time;
    public final String referredBy;
    public final SignUpActivity activity;

    public GoogleSignUpReferredRequest(SignUpActivity signUpActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                          RandomStringGenerator generator, String name,
                          String email, String uid, String date, String time, String referredBy) {
        super(method, url, listener, errorListener);
        this.activity = signUpActivity;
        this.generator = generator;
        this.name = name;
        this.email = email;
        this.uid = uid;
        this.date = date;
        this.time = time;
        this.referredBy = referredBy;
    }
    /**
     * Volley calls this while building a POST or PUT body; each call fetches the token again and
     * draws a fresh referral code, so separate calls can yield different bodies.
     */
    @Override
    public Map<String, String> getParams() {
        String coins = String.valueOf(5000);
        String lifeTimeEarning = String.valueOf(5000);
        String loginCount = String.valueOf(0);
        String disabled = String.valueOf(0);
        // 1 marks the account as referred, which pairs with the referredBy value sent below.
        String referred = String.valueOf(1);
        String token = TokenProvider.getInstance(activity).getToken();
        String password = "";

        // Uppercasing puts any letters from the generator in capitals, e.g. a draw of a9kq2z
        // becomes A9KQ2Z.
        String referralCode = generator.generateRandomString(6).toUpperCase();

        Map<String, String> data = new HashMap<>();
        data.put("name", name);
        data.put("email", email);
        data.put("coins", coins);
        data.put("uid", uid);
        data.put("lifeTimeEarning", lifeTimeEarning);
        data.put("loginCount", loginCount);
        data.put("disabled", disabled);
        data.put("referred", referred);
        data.put("date", date);
        data.put("time", time);
        data.put("referredBy", referredBy);
        data.put("token", token);
        data.put("password", password);
        data.put("referralCode", referralCode);

        return data;
    }
}
