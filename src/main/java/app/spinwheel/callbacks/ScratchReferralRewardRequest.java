/*
 * Builds the form body that credits a referrer with a tenth of a scratch-card prize. The
 * referrer's current totals come from the referrer lookup, and the new totals are sent with the
 * referral code. The sums are worked out each time Volley calls getParams.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ScratchReferralRewardRequest extends StringRequest {
    public final int prizeCoins, referrerCoins, referrerLifeTimeEarning;
    public final String code;

    public ScratchReferralRewardRequest(ScratchViewActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int prizeCoins, int referrerCoins, int referrerLifeTimeEarning, String code) {
        super(method, url, listener, errorListener);
        this.prizeCoins = prizeCoins;
        this.referrerCoins = referrerCoins;
        this.referrerLifeTimeEarning = referrerLifeTimeEarning;
        this.code = code;
    }

    @Override
    public Map<String, String> getParams() {
        // Integer division: a prize of 250 gives a bonus of 25, so a referrer at 1000 coins and
        // 4000 lifetime is sent 1025 and 4025. Prizes under 10 add nothing.
        int coinBonus = prizeCoins / 10;
        int lifeTimeBonus = prizeCoins / 10;
        int newCoins = coinBonus + referrerCoins;
        int newLifeTimeEarning = lifeTimeBonus + referrerLifeTimeEarning;

        String coins = String.valueOf(newCoins);
        String lifeTime = String.valueOf(newLifeTimeEarning);
        Map<String, String> params = new HashMap<>();
        params.put("code",code);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTime);
        return params;
    }
}
