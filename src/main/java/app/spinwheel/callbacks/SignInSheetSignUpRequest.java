/*
 * A Volley string request that posts a new account's registration fields. The name, email, uid,
 * date and time come from the constructor. getParams adds 5000 for both coin counters, zeros for
 * loginCount, disabled and referred, "-" for referredBy, an empty password, the current token and
 * a new upper-cased referral code.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public class SignInSheetSignUpRequest extends StringRequest {
    public final String name;
    public final String email;
    public final String uid;
    public final String date;
    public final String time;
    public final SignInActivity activity;
    public final RandomStringGenerator randomGenerator;

    public SignInSheetSignUpRequest(SignInActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, RandomStringGenerator randomGenerator, String name, String email, String uid, String date, String time) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.randomGenerator = randomGenerator;

        this.name = name;
        this.email = email;
        this.uid = uid;
        this.date = date;
        this.time = time;
    }

    @Override
    public Map<String, String> getParams() {
        // The same value is used for coins and lifeTimeEarning, so both start at 5000.
        String coins = String.valueOf(5000);
        String zero = String.valueOf(0);
        // The token is read from TokenProvider each time the parameters are built.
        String token = TokenProvider.getInstance(activity).getToken();
        // Every getParams call draws a new code: 6 is passed to the generator and the result is
        // upper-cased.
        String referralCode = randomGenerator.generateRandomString(6).toUpperCase();

        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", coins);
        params.put("uid", uid);
        params.put("lifeTimeEarning", coins);
        params.put("loginCount", zero);
        params.put("disabled", zero);
        params.put("referred", zero);
        params.put("date", date);
        params.put("time", time);
        // "-" stands for no referrer; a referred account would carry the referrer's value here
        // instead.
        params.put("referredBy", "-");
        params.put("token", token);
        params.put("password", "");
        params.put("referralCode", referralCode);

        return params;
    }
}
