/*
 * Volley string request that posts a code together with coin and lifetime earning totals, each
 * raised by 500 when the body is built.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public class SignInUpdateRequest extends StringRequest {
    public final int coins;
    public final int lifeTimeEarning;
    public final String code;

    public SignInUpdateRequest(SignInActivity signInActivity,int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener ,int coins, int lifeTimeEarning, String code) {
        super(method, url,listener, errorListener);
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
        this.code = code;
    }

    @Override
    public Map<String, String> getParams() {
        // The bonus is added here, not in the constructor, so the stored fields keep the unbonused
        // values. For example, coins 1200 and lifeTimeEarning 3000 are sent as "1700" and "3500".
        // The int addition wraps past Integer.MAX_VALUE.
        int coins = this.coins +500;
        int lifeTimeEarning = this.lifeTimeEarning +500;
        String mCoins = String.valueOf(coins);
        String mLifeTimeEarning = String.valueOf(lifeTimeEarning);
        Map<String, String> params = new HashMap<>();
        params.put("code",code);
        params.put("coins",mCoins);
        params.put("lifeTimeEarning",mLifeTimeEarning);
        return params;
    }



}
