/*
 * Volley string request that sends a user's email with new coin and lifetime earning totals,
 * already formatted as strings by the caller; the activity argument isn't stored.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import java.util.HashMap;
import java.util.Map;

public class RedeemCoinsUpdateRequest extends StringRequest {
    public final String email,coins, lifeTimeEarning;

    public RedeemCoinsUpdateRequest(ReedemActivity activity, int RequestMethod, String u,
                          Response.Listener<String> listener, Response.ErrorListener errorListener, String email,
                          String coins, String lifeTimeEarning) {
        super(RequestMethod, u, listener, errorListener);
        this.email=email;
        this.coins=coins;
        this.lifeTimeEarning=lifeTimeEarning;
    }

    /**
     * The three values go into the form body exactly as given; nothing is computed or checked
     * here.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params=new HashMap<>();
        params.put("email",email);
        params.put("coins",coins);
        params.put("lifeTimeEarning",lifeTimeEarning);
        return params;
    }
}
