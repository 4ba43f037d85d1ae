/*
 * Volley string request that sends an email, a coin count and a lifetime earning as three form
 * fields, each kept exactly as the text passed in.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;

import java.util.HashMap;
import java.util.Map;

public class CoinUpdateRequest extends StringRequest {

    public final String email;
    public final String coins;
    public final String lifeTimeEarning;

    public CoinUpdateRequest(ScratchViewActivity activity, int method, String url, Response.Listener<String> jsonListener, Response.ErrorListener errorListener, String email, String coins, String lifeTimeEarning) {
        super(method, url, jsonListener, errorListener);

        this.email = email;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    /**
     * Builds a fresh map on each call, and for POST or PUT Volley form-encodes it as the body, so
     * the three strings go out unchanged.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTimeEarning);
        return params;
    }
}
