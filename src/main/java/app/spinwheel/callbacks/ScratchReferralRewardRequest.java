package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ScratchReferralRewardRequest extends StringRequest {
    public final int baseCoins, coinBonus, lifeTimeBonus;
    public final String code;

    public ScratchReferralRewardRequest(ScratchViewActivity scratchViewActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int coins, int coinBonus, int lifeTimeBonus, String code) {
        super(method, url, listener, errorListener);
        this.baseCoins = coins;
        this.coinBonus = coinBonus;
        this.lifeTimeBonus = lifeTimeBonus;
        this.code = code;
    }

    @Override
    public Map<String, String> getParams() {
        int baseCoinBonus = baseCoins / 10;
        int baseLifeTimeBonus = baseCoins / 10;
        int totalCoinBonus = baseCoinBonus + coinBonus;
        int totalLifeTimeBonus = baseLifeTimeBonus + lifeTimeBonus;

        String coins = String.valueOf(totalCoinBonus);
        String lifeTime = String.valueOf(totalLifeTimeBonus);
        Map<String, String> params = new HashMap<>();
        params.put("code",code);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTime);
        return params;
    }
}
