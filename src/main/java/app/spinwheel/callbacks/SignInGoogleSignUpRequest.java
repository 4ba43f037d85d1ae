/*
 * A Volley string request that carries a new account's registration form for Google sign-up
 * without a referrer. The name, email, uid, date and time come from the constructor. getParams
 * adds fixed starting values, the current token and a new referral code when Volley builds the
 * request body.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public class SignInGoogleSignUpRequest extends StringRequest {
    public final RandomStringGenerator generator;
    public final String name, email, uid, date, time;
    public final SignInActivity activity;

    public SignInGoogleSignUpRequest(SignInActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, RandomStringGenerator generator, String name, String email, String uid, String date, String time) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.generator = generator;
        this.name = name;
        this.email = email;
        this.uid = uid;
        this.date = date;
        this.time = time;
    }

    @Override
    public Map<String, String> getParams() {
        // New accounts start with 5000 coins and 5000 lifetime earning, while loginCount, disabled
        // and referred start at 0.
        String initialCoins = String.valueOf(5000);
        String zeroValue = String.valueOf(0);
        // The token is read from TokenProvider each time getParams runs, not when the request is
        // built.
        TokenProvider tokenProvider = TokenProvider.getInstance(activity);
        String token = tokenProvider.getToken();
        // A new code is drawn on every getParams call: 6 is passed to the generator and the result
        // is upper-cased.
        String referralCode = generator.generateRandomString(6).toUpperCase();
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", initialCoins);
        params.put("uid", uid);
        params.put("lifeTimeEarning", initialCoins);
        params.put("loginCount", zeroValue);
        params.put("disabled", zeroValue);
        params.put("referred", zeroValue);
        params.put("date", date);
        params.put("time", time);
        // "-" stands for no referrer, and the password is sent as an empty string on this path.
        params.put("referredBy", "-");
        params.put("token", token);
        params.put("password", "");
        params.put("referralCode", referralCode);
        return params;
    }
}
