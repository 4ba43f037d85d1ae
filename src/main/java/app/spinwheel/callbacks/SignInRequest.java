package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public class SignInRequest extends b.a.b.w.i {

    public final String email, password;

    public SignInRequest(SignInActivity signInActivity, int method, String url, b.a.b.p.b_2 listener, b.a.b.p.a_2 errorListener, String email, String password) {
        super(method, url, listener, errorListener);
        this.email = email;
        this.password = password;
    }

    @Override
    public Map<String, String> o() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        params.put("password", password);
        return params;
    }
}
