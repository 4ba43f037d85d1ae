package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import java.util.HashMap;
import java.util.Map;

public class RedeemReferrerCoinsRequest extends StringRequest {
    public final int coins;
    public final int addedCoins;
    public final int addedLifeTimeEarning;
    public final String code;

    public RedeemReferrerCoinsRequest(ReedemActivity activity, int method, String url,
                              Response.Listener<String> listener, Response.ErrorListener errorListener,
                              int coins, int addedCoins, int addedLifeTimeEarning, String code) {
        super(method, url, listener, errorListener);
        this.coins=coins;
        this.addedCoins = addedCoins;
        this.addedLifeTimeEarning = addedLifeTimeEarning;
        this.code = code;
    }

    @Override
    public Map<String, String> getParams() {
        int updatedCoins = (coins/10) + addedCoins;
        int updatedLifeTimeEarning = (coins/10) + addedLifeTimeEarning;

        String coins = String.valueOf(updatedCoins);
        String lifeTimeEarning = String.valueOf(updatedLifeTimeEarning);

        Map<String, String> data = new HashMap<>();
        data.put("code", code);
        data.put("coins", coins);
        data.put("lifeTimeEarning", lifeTimeEarning);
        return data;
    }
}
