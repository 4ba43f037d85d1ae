/*
 * A Volley request that carries the sign-up form's registration for a user who entered a referral.
 * It differs from the plain form request in three ways: referred is "1", referredBy holds the
 * value passed in, and the typed password is sent. getParams adds the starting balances, the
 * current token and a new referral code when the body is built.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class SignUpFormReferredRequest extends StringRequest {
    public final SignUpActivity activity;
    public final RandomStringGenerator generator;
    public final String name;
    public final String email;
    public final String uid;
    public final String date;
    public final String time;
    public final String referredBy;
    public final String password;

    public SignUpFormReferredRequest(SignUpActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, RandomStringGenerator generator, String name, String email, String uid, String date, String time, String referredBy, String password) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.generator = generator;
        this.name = name;
        this.email = email;
        this.uid = uid;
        this.date = date;
        this.time = time;
        this.referredBy = referredBy;
        this.password = password;
    }

    @Override
    public Map<String, String> getParams() {
        // Both coin counters start at 5000, the same as in the other sign-up requests.
        String coins = String.valueOf(5000);
        String zeroString = String.valueOf(0);
        // Here referred is 1; the requests without a referrer send 0 and "-".
        String referred = String.valueOf(1);
        // The token is read from TokenProvider each time the parameters are built.
        String token = TokenProvider.getInstance(activity).getToken();
        // This is the new account's own code, drawn again on each getParams call and separate from
        // referredBy.
        String generateRandomString = generator.generateRandomString(6).toUpperCase();

        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", coins);
        params.put("uid", uid);
        params.put("lifeTimeEarning", coins);
        params.put("loginCount", zeroString);
        params.put("disabled", zeroString);
        params.put("referred", referred);
        params.put("date", date);
        params.put("time", time);
        params.put("referredBy", referredBy);
        params.put("token", token);
        params.put("password", password);
        params.put("referralCode", generateRandomString);

        return params;
    }
}
