package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class ReferralCodeRequest extends b.a.b.w.i {
    public final String referralCode;

    public ReferralCodeRequest(SignUpActivity activity, int RequestMethod, String u,
                                 b.a.b.p.b_2 listener, b.a.b.p.a_2 errorListener, String referralCode) {
        super(RequestMethod, u, listener, errorListener);
        this.referralCode=referralCode;
    }

    @Override
    public Map<String, String> o() {
        Map<String, String> params=new HashMap<>();
        params.put("referralCode",referralCode);
        return params;
    }
}
