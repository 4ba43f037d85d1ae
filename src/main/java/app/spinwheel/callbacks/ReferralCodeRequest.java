/*
 * Volley string request whose form body holds only the referral code; the method, URL and
 * listeners pass straight to StringRequest.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class ReferralCodeRequest extends StringRequest {
    public final String referralCode;

    public ReferralCodeRequest(SignUpActivity activity, int RequestMethod, String u,
                                 Response.Listener<String> listener, Response.ErrorListener errorListener, String referralCode) {
        super(RequestMethod, u, listener, errorListener);
        this.referralCode=referralCode;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params=new HashMap<>();
        params.put("referralCode",referralCode);
        return params;
    }
}
