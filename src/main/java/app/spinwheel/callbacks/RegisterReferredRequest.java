/*
 * Builds the sign-up form for a user who entered a referrer. The body matches the no-referral
 * request field for field, except that "referred" is 1 and "referredBy" carries the referrer's
 * code. The token and a new 6-character referral code are fetched each time Volley builds the
 * body.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

import java.util.HashMap;
import java.util.Map;

public class RegisterReferredRequest extends StringRequest {
    public final String name, email, uid, date, time, referredBy;
    public final RandomStringGenerator referralCodeGenerator;
    public final MainRegister register;

    public RegisterReferredRequest(MainRegister register, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, RandomStringGenerator referralCodeGenerator, String name, String email, String uid, String date, String time, String referredBy) {
        super(method, url, listener, errorListener);
        this.register = register;
        this.referralCodeGenerator = referralCodeGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
        this.date = date;
        this.time = time;
        this.referredBy = referredBy;
    }

    @Override
    public Map<String, String> getParams() {
        String initialCoins = String.valueOf(1000);
        String zeroValue = String.valueOf(0);
        // This "1" in "referred" is the flag that RedeemCoinsUpdateResponseListener later checks
        // to decide whether to pay the referrer.
        String one = String.valueOf(1);
        TokenProvider manager = TokenProvider.getInstance(register);
        String token = manager.getToken();
        // Upper-cased, so the stored code has the same case as codes from the no-referral request.
        String referralCode = referralCodeGenerator.generateRandomString(6).toUpperCase();
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", initialCoins);
        params.put("uid", uid);
        params.put("lifeTimeEarning", initialCoins);
        params.put("loginCount", zeroValue);
        params.put("disabled", zeroValue);
        params.put("referred", one);
        params.put("date", date);
        params.put("time", time);
        // Passed through unchanged; any checking of the code happens before this request is built.
        params.put("referredBy", referredBy);
        params.put("token", token);
        params.put("password", "");
        params.put("referralCode", referralCode);
        return params;
    }
}
