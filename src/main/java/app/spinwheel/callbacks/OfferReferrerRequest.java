/*
 * Volley request whose form body holds one entry, the referral code under the key code; the
 * adapter argument is accepted but not kept.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import java.util.HashMap;
import java.util.Map;

public class OfferReferrerRequest extends StringRequest {
    public final String code;

    public OfferReferrerRequest(OfferActivity.OfferAdapter offerAdapter,int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener, String code) {
        super(method, url,listener, errorListener);
        this.code = code;
    }

    /**
     * Builds a new map on every call.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("code",code);
        return params;
    }



}
