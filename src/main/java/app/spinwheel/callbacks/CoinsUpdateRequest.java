package app.spinwheel.callbacks;

import b.a.b.p.a_2;
import b.a.b.p.b_2;
import b.a.b.w.i;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import java.util.HashMap;
import java.util.Map;

public class CoinsUpdateRequest extends i {
    public final int coins;
    public final int addedCoins;
    public final int addedLifeTimeEarning;
    public final String code;

    public CoinsUpdateRequest(ReedemActivity activity, int method, String url,
                              b_2 listener, a_2 errorListener,
                              int coins, int addedCoins, int addedLifeTimeEarning, String code) {
        super(method, url, listener, errorListener);
        this.coins=coins;
        this.addedCoins = addedCoins;
        this.addedLifeTimeEarning = addedLifeTimeEarning;
        this.code = code;
    }

    @Override
    public Map<String, String> o() {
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
