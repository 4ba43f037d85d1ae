/*
 * Volley string request that registers a Google user without a referrer. It stores name, email,
 * uid, date and time at construction. getParams builds the form body: 5000 coins, the same 5000 as
 * lifetime earning, zero for login count, disabled and referred, "-" as referrer, an empty
 * password, the current device token and a freshly drawn six-character uppercase referral code.
 * Replies and errors go to the listeners given to the constructor.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class GoogleSignUpRegisteredEmailRequest extends StringRequest {
    public final SignUpActivity activity;
    public final RandomStringGenerator codeGenerator;
    public final String name;
    public final String email;
    public final String uid;
    public final String date;
    public final String time;

    public GoogleSignUpRegisteredEmailRequest(
            SignUpActivity activity,
            int method,
            String url,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener,
            RandomStringGenerator codeGenerator,
            String name,
            String email,
            String uid,
            String date,
            String time
    ) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.codeGenerator = codeGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
        this.date = date;
        this.time = time;
    }

    /**
     * Volley reads this while building the POST body; token and referral code are fetched anew on
     * each call, not cached.
     */
    @Override
    public Map<String, String> getParams() {
        String initialCoins = String.valueOf(5000);
        // One zero string serves login count, disabled and referred, all of which start at 0 here.
        String zeroString = String.valueOf(0);
        String token = TokenProvider.getInstance(activity).getToken();
        String referralCode = codeGenerator.generateRandomString(6).toUpperCase();
        Map<String, String> postParams = new HashMap<>();
        postParams.put("name", this.name);
        postParams.put("email", this.email);
        postParams.put("coins", initialCoins);
        postParams.put("uid", uid);
        postParams.put("lifeTimeEarning", initialCoins);
        postParams.put("loginCount", zeroString);
        postParams.put("disabled", zeroString);
        postParams.put("referred", zeroString);
        postParams.put("date", date);
        postParams.put("time", time);
        // A dash stands for no referrer; the referred variant puts the referrer's code here and
        // sets referred to 1.
        postParams.put("referredBy", "-");
        postParams.put("token", token);
        postParams.put("password", "");
        postParams.put("referralCode", referralCode);
        return postParams;
    }
}
