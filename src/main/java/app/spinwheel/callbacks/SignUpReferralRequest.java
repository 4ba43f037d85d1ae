package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class SignUpReferralRequest extends b.a.b.w.i {
    public final String referralCode;

    public SignUpReferralRequest(SignUpActivity signUpActivity,int method, String url, b.a.b.p.b_2 listener,
                                 b.a.b.p.a_2 errorListener, String referralCode) {
        super(method, url,listener, errorListener);
        this.referralCode = referralCode;
    }

    @Override
    public Map<String, String> o() {
        Map<String, String> params = new HashMap<>();
        params.put("referralCode",referralCode);
        return params;
    }



}
