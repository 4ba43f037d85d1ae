/*
 * Builds a Volley string request whose form parameters report a bonus: the coin and
 * lifetime-earning totals given at construction are each raised by 500 and sent with the code.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class BonusCoinsRequest extends StringRequest {
    public final int coins;
    public final int lifeTimeEarning;
    public final String code;

    public BonusCoinsRequest(SignUpActivity signUpActivity, int method, String url,
                             Response.Listener<String> listener, Response.ErrorListener errorListener,
                             int coins, int lifeTimeEarnings, String code) {
        super(method, url, listener, errorListener);
        this.coins=coins;
        this.lifeTimeEarning = lifeTimeEarnings;
        this.code=code;
    }

    @Override
    public Map<String, String> getParams() {
        // Both totals get the same flat 500 each time Volley asks for params, e.g. coins 1200 and
        // lifeTimeEarning 3000 are sent as "1700" and "3500".
        int updatedCoins = coins + 500;
        int updatedLifeTimeEarnings = lifeTimeEarning + 500;

        String coins = String.valueOf(updatedCoins);
        String lifeTimeEarnings = String.valueOf(updatedLifeTimeEarnings);

        Map<String, String> data = new HashMap<>();
        data.put("code", code);
        data.put("coins", coins);
        data.put("lifeTimeEarning", lifeTimeEarnings);
        return data;
    }
}
