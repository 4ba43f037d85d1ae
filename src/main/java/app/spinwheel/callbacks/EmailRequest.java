package app.spinwheel.callbacks;

import b.a.b.p.a_2;
import b.a.b.p.b_2;
import b.a.b.w.i;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class EmailRequest extends i {
    public final String email;

    public EmailRequest(SignUpActivity signUpActivity, int method, String url,
                             b_2 listener, a_2 errorListener,
                             String email) {
        super(method, url, listener, errorListener);
        this.email = email;
    }

    @Override
    public Map<String, String> o() {
        Map<String, String> data = new HashMap<>();
        data.put("email",email);
        return data;
    }
}
