package app.spinwheel.callbacks;

import b.a.b.p.a_2;
import b.a.b.p.b_2;
import b.a.b.w.i;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public class ReferralCodeRequest5 extends i {
    public final String referralCode;

    public ReferralCodeRequest5(SignInActivity activity, int method, String url, b_2 responseListener, a_2 errorListener, String referralCode) {
        super(method, url, responseListener, errorListener);
        this.referralCode = referralCode;
    }

    @Override
    public Map<String, String> o() {
        HashMap<String, String> params = new HashMap<>();
        params.put("referralCode", referralCode);
        return params;
    }
}
