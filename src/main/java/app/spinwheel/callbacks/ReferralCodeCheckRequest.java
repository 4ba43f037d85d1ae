/*
 * Volley string request that posts a single form field, referralCode, holding the code passed to
 * the constructor.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

import java.util.HashMap;
import java.util.Map;

public class ReferralCodeCheckRequest extends StringRequest {

    public final String referralCode;
    public ReferralCodeCheckRequest(MainRegister activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String referralCode){
        super(method,url,listener,errorListener);
        this.referralCode=referralCode;
    }

    /**
     * Returns a new single-entry map on every call, which Volley form-encodes as the POST body.
     */
    @Override
    public Map<String, String> getParams(){
        Map<String,String> parameters=new HashMap<>();
        parameters.put("referralCode",referralCode);
        return parameters;
    }
}
