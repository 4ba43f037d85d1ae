/*
 * Sends a referrer's updated balance as form parameters in a Volley string request. The caller
 * passes the referrer's current coins and lifetime earning plus the prize just won. getParams adds
 * a tenth of the prize to both values and sends them with the referral code. The activity argument
 * is not stored.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.SpinWheelActivity;

import java.util.HashMap;
import java.util.Map;

public class ReferralRewardRequest extends StringRequest {
    public final int prizeCoins;
    public final int coins;
    public final int lifeTimeEarning;
    public final String code;

    public ReferralRewardRequest(SpinWheelActivity activity, int method, String url,
                                 Response.Listener<String> listener, Response.ErrorListener errorListener, int prizeCoins, int coins, int lifeTimeEarning, String code) {
        super(method, url, listener, errorListener);
        this.prizeCoins = prizeCoins;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
        this.code = code;
    }

    @Override
    public Map<String, String> getParams() {
        // Integer division rounds down. A prize of 45 gives 4, so coins of 100 and a lifetime of
        // 300 become 104 and 304. A prize under 10 adds nothing.
        int tenPercent = prizeCoins / 10;

        int referrerCoins = coins + tenPercent;
        int referrerLifeTimeEarning = lifeTimeEarning + tenPercent;

        // Convert into string to be sent to server.
        String referrerCoinsText = String.valueOf(referrerCoins);
        String referrerLifeTimeEarningText = String.valueOf(referrerLifeTimeEarning);

        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("coins", referrerCoinsText);
        params.put("lifeTimeEarning", referrerLifeTimeEarningText);

        return params;
    }
}
