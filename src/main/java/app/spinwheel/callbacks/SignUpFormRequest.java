/*
 * A Volley request that posts a new account from the sign-up form without a referrer. The name,
 * email, uid, date, time and typed password come from the constructor. getParams adds starting
 * balances of 5000, zero counters, "-" for referredBy, the current token and a new upper-cased
 * referral code.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class SignUpFormRequest extends StringRequest {

    public final SignUpActivity activity;
    public final RandomStringGenerator randomGenerator;
    public final String name;
    public final String email;
    public final String uid;
    public final String date;
    public final String time;
    public final String password;

    public SignUpFormRequest(SignUpActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, RandomStringGenerator randomGenerator, String name, String email, String uid, String date, String time, String password) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.randomGenerator = randomGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
        this.date = date;
        this.time = time;
        this.password = password;
    }

    @Override
    public Map<String, String> getParams() {
        // Coins and lifetime earnings both start at 5000, the same as in the other sign-up
        // requests.
        String defCoins = String.valueOf(5000);
        String defLoginCount = String.valueOf(0);
        // The token is read from TokenProvider each time the parameters are built.
        String token = TokenProvider.getInstance(activity).getToken();
        String lifeTimeEarnings = String.valueOf(5000);
        String defReferred = String.valueOf(0);
        String disabled = String.valueOf(0);

        // Every getParams call draws a new code: 6 is passed to the generator and the result is
        // upper-cased.
        String referralCode = randomGenerator.generateRandomString(6).toUpperCase();

        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", defCoins);
        params.put("uid", uid);
        params.put("lifeTimeEarning", lifeTimeEarnings);
        params.put("loginCount", defLoginCount);
        params.put("disabled", disabled);
        params.put("referred", defReferred);
        params.put("date", date);
        params.put("time", time);
        // "-" marks an account with no referrer, and referred stays 0 to match.
        params.put("referredBy", "-");
        params.put("token", token);
        params.put("password", password);
        params.put("referralCode", referralCode);
        return params;
    }
}
