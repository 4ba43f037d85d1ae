package app.spinwheel.callbacks;

import b.a.b.p.a_2;
import b.a.b.p.b_2;
import b.a.b.w.i;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public class ReferredSignUpRequest extends i {
    public final String name;
    public final String referredBy;
    public final String email;
    public final String uid;
    public final String date;
    public final String time;
    public final SignInActivity activity;
    public final RandomStringGenerator randomGenerator;

    public ReferredSignUpRequest(SignInActivity activity, int method, String url, b_2 responseListener, a_2 errorListener, RandomStringGenerator randomGenerator, String name, String email, String uid, String date, String time, String referredBy) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.randomGenerator = randomGenerator;

        this.name = name;
        this.email = email;
        this.uid = uid;
        this.date = date;
        this.time = time;
        this.referredBy = referredBy;
    }

    @Override
    public Map<String, String> o() {
        String coins = String.valueOf(5000);
        String zero = String.valueOf(0);
        String one = String.valueOf(1);
        String token = TokenManager.getInstance(activity).getToken();
        String referralCode = randomGenerator.generateRandomString(6).toUpperCase();

        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", coins);
        params.put("uid", uid);
        params.put("lifeTimeEarning", coins);
        params.put("loginCount", zero);
        params.put("disabled", zero);
        params.put("referred", one);
        params.put("date", date);
        params.put("time", time);
        params.put("referredBy", referredBy);
        params.put("token", token);
        params.put("password", "");
        params.put("referralCode", referralCode);

        return params;
    }
}
