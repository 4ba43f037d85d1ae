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

    @Override
    public Map<String, String> getParams() {
        String cs = String.valueOf(5000);
        String ztf = String.valueOf(0);
        String token = TokenProvider.getInstance(activity).getToken();
        String reffnum = codeGenerator.generateRandomString(6).toUpperCase();
        Map<String, String> p = new HashMap<>();
        p.put("name", this.name);
        p.put("email", this.email);
        p.put("coins", cs);
        p.put("uid", uid);
        p.put("lifeTimeEarning", cs);
        p.put("loginCount", ztf);
        p.put("disabled", ztf);
        p.put("referred", ztf);
        p.put("date", date);
        p.put("time", time);
        p.put("referredBy", "-");
        p.put("token", token);
        p.put("password", "");
        p.put("referralCode", reffnum);
        return p;
    }
}
