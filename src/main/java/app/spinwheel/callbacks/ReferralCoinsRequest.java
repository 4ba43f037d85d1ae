/*
 * A Volley string request used during sign-up that posts a referral code. It sends the code
 * together with coin and lifetime-earning totals, each raised by 500 over the values passed to the
 * constructor.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class ReferralCoinsRequest extends StringRequest {

    public final int coins;
    public final int lifetimeEarning;
    public final String code;

    public ReferralCoinsRequest(SignUpActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int coins, int lifetimeEarning, String code) {
        super(method, url, listener, errorListener);
        this.coins = coins;
        this.lifetimeEarning = lifetimeEarning;
        this.code = code;
    }

    @Override
    public Map<String, String> getParams() {
        // Example: coins 1200 and lifetimeEarning 3000 become "1700" and "3500". The bonus is
        // added from the unchanged final fields on each call, so repeated calls yield the same
        // values.
        int updatedCoins = coins + 500;
        int updatedLifetime = lifetimeEarning + 500;

        String strCoins = String.valueOf(updatedCoins);
        String strLifetimeEarning = String.valueOf(updatedLifetime);

        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("coins", strCoins);
        params.put("lifeTimeEarning", strLifetimeEarning);

        return params;
    }
}
