/*
 * Posts a single "code" form field to look up the referrer of a new sign-up. The reply goes to the
 * listener passed in by RegisterReferredResponseListener.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

import java.util.HashMap;
import java.util.Map;

public class RegisterReferrerFetchRequest extends StringRequest {
    public final String code;

    /**
     * The activity parameter is accepted but not stored; only the code is kept for the form body.
     */
    public RegisterReferrerFetchRequest(MainRegister activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String code) {
        super(method, url, listener, errorListener);
        this.code = code;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);
        return params;
    }
}
