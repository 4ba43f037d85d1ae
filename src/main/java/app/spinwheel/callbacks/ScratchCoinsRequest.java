package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ScratchCoinsRequest extends b.a.b.w.i {
    public final int baseCoins, coinBonus, lifeTimeBonus;
    public final String code;

    public ScratchCoinsRequest(ScratchViewActivity scratchViewActivity, int method, String url, b.a.b.p.b_2 listener, b.a.b.p.a_2 errorListener, int coins, int coinBonus, int lifeTimeBonus, String code) {
        super(method, url, listener, errorListener);
        this.baseCoins = coins;
        this.coinBonus = coinBonus;
        this.lifeTimeBonus = lifeTimeBonus;
        this.code = code;
    }

    @Override
    public Map<String, String> o() {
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
