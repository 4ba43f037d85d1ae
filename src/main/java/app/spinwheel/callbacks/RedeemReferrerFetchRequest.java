/*
 * Posts a single "code" form field to look up the referrer whose code it holds. The reply goes to
 * the listener passed in, which for the redeem flow is RedeemReferrerFetchResponseListener.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import java.util.HashMap;
import java.util.Map;

public class RedeemReferrerFetchRequest extends StringRequest {
    public final String code;
    public RedeemReferrerFetchRequest(ReedemActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,String code) {
        super(method, url, listener, errorListener);
        this.code = code;
    }
    /**
     * The map is rebuilt on each call, so it always reflects the code given at construction.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> data = new HashMap<>();
        data.put("code",code);
        return data;
    }
}
