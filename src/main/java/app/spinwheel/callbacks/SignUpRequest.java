/*
 * Volley string request that sends a new user's sign-up form. getParams builds the body whenever
 * Volley asks for it. It combines the name, email, uid, date and time given to the constructor
 * with fixed starting values, the token from TokenProvider and a fresh referral code from the
 * generator.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class SignUpRequest extends StringRequest {
    public final String name, email;
    public final String uid, date,time;
    public final SignUpActivity activity;
    public final RandomStringGenerator codeGenerator;

    public SignUpRequest(SignUpActivity activity, int requestMethod, String url,
                         Response.Listener<String> listener, Response.ErrorListener errorListener, RandomStringGenerator codeGenerator,
                         String name,
                         String email,
                         String uid,
                         String date, String time) {
        super(requestMethod, url, listener, errorListener);
        this.activity = activity;
        this.codeGenerator = codeGenerator;
        this.name=name;
        this.email=email;
        this.uid=uid;
        this.date=date;
        this.time=time;
    }

    @Override
    public Map<String, String> getParams() {
        //Send the user data to the database
        TokenProvider tokenProvider = TokenProvider.getInstance(activity);
        String token = tokenProvider.getToken();
        // New accounts start with 5000 coins and 5000 lifetime earnings, and the login count,
        // disabled and referred fields all start at 0.
        String coinsString = String.valueOf((int) 5000);
        String lifeTimeString = String.valueOf((int) 5000);
        String loginCountString = String.valueOf(0);
        String disabledString = String.valueOf(0);
        String referredString = String.valueOf(0);
        String password = "";
        // Asks the generator for six characters and upper-cases them; for example, a3kq9z becomes
        // A3KQ9Z.
        String reffCode = codeGenerator.generateRandomString(6).toUpperCase();
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", coinsString);
        params.put("uid", uid);
        params.put("lifeTimeEarning", lifeTimeString);
        params.put("loginCount", loginCountString);
        params.put("disabled", disabledString);
        params.put("referred", referredString);
        params.put("date",date);
        params.put("time",time);
        // referredBy is always sent as "-" by this request.
        params.put("referredBy","-");
        params.put("token",token);
        params.put("password",password);
        params.put("referralCode",reffCode);
        return params;
    }
}
