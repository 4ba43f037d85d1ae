/*
 * Volley string request that sends an email, a coin count and a lifetime earning figure as form
 * fields. The values are stored at construction and put into the map that getParams returns, which
 * Volley encodes as the body of a POST or PUT request.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import java.util.HashMap;
import java.util.Map;

public class OfferUpdateRequest extends StringRequest {
    public final String email;
    public final String coins;
    public final String lifeTimeEarning;

    public OfferUpdateRequest(OfferActivity.OfferAdapter offerAdapter, int method, String url,
                              Response.Listener<String> listener,
                              Response.ErrorListener errorListener, String email, String coins
            , String lifeTimeEarning) {
        super(method, url,listener, errorListener);
        this.email = email;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, holding the three strings exactly as they were given.
        Map<String, String> params = new HashMap<>();
        params.put("email",email);
        params.put("coins",coins);
        params.put("lifeTimeEarning",lifeTimeEarning);
        return params;
    }

}
