package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class ReferralCoinsRequest extends b.a.b.w.i {

    public final int coins;
    public final int lifetimeEarning;
    public final String code;

    public ReferralCoinsRequest(SignUpActivity activity, int method, String url, b.a.b.p.b_2 listener, b.a.b.p.a_2 errorListener, int coins, int lifetimeEarning, String code) {
        super(method, url, listener, errorListener);
        this.coins = coins;
        this.lifetimeEarning = lifetimeEarning;
        this.code = code;
    }

    @Override
    public Map<String, String> o() {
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
