/*
 * A Volley string request whose body carries a single field, referralCode, for the server to
 * check. The activity argument is accepted but not stored.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public class SignInReferralCheckRequest extends StringRequest {
    public final String referralCode;

    public SignInReferralCheckRequest(SignInActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String referralCode) {
        super(method, url, responseListener, errorListener);
        this.referralCode = referralCode;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The body holds only this key; Volley form-encodes the map for POST or PUT requests.
        params.put("referralCode", referralCode);
        return params;
    }
}
