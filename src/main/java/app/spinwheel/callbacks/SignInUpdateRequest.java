package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.HashMap;
import java.util.Map;

public class SignInUpdateRequest extends b.a.b.w.i {
    public final int coins;
    public final int lifeTimeEarning;
    public final String code;

    public SignInUpdateRequest(SignInActivity signInActivity,int method, String url, b.a.b.p.b_2 listener,
                             b.a.b.p.a_2 errorListener ,int coins, int lifeTimeEarning, String code) {
        super(method, url,listener, errorListener);
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
        this.code = code;
    }

    @Override
    public Map<String, String> o() {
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
