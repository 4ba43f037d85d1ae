/*
 * Builds the form body that credits a referrer with a tenth of the redeemed coins. The referrer's
 * current coins and lifetime earning come from the referrer lookup, and this request sends the new
 * totals along with the referral code. Volley calls getParams when it builds the body, so the
 * totals are worked out at send time from the final fields.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import java.util.HashMap;
import java.util.Map;

public class RedeemReferrerCoinsRequest extends StringRequest {
    public final int coins;
    public final int referrerCoins;
    public final int referrerLifeTimeEarning;
    public final String code;

    public RedeemReferrerCoinsRequest(ReedemActivity activity, int method, String url,
                              Response.Listener<String> listener, Response.ErrorListener errorListener,
                              int coins, int referrerCoins, int referrerLifeTimeEarning, String code) {
        super(method, url, listener, errorListener);
        this.coins=coins;
        this.referrerCoins = referrerCoins;
        this.referrerLifeTimeEarning = referrerLifeTimeEarning;
        this.code = code;
    }

    @Override
    public Map<String, String> getParams() {
        // Integer division drops the remainder: coins 95 and referrerCoins 200 give 9 + 200 = 209,
        // and coins below 10 add nothing. The same bonus is added to both totals.
        int updatedCoins = (coins/10) + referrerCoins;
        int updatedLifeTimeEarning = (coins/10) + referrerLifeTimeEarning;

        String coins = String.valueOf(updatedCoins);
        String lifeTimeEarning = String.valueOf(updatedLifeTimeEarning);

        Map<String, String> data = new HashMap<>();
        data.put("code", code);
        data.put("coins", coins);
        data.put("lifeTimeEarning", lifeTimeEarning);
        return data;
    }
}
