/*
 * Builds the POST body for crediting a code redemption. The stored coin total and the lifetime
 * earning are each raised by a fixed 100 and sent as form fields alongside the code.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

import java.util.HashMap;
import java.util.Map;

public class CodeCoinsRequest extends StringRequest {
    public final int coins, lifeTimeEarning;
    public final String code;

    public CodeCoinsRequest(MainRegister activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int codeCoin, int lifeTimeCodeCoin, String code) {
        super(method, url, listener, errorListener);
        this.coins = codeCoin;
        this.lifeTimeEarning = lifeTimeCodeCoin;
        this.code = code;
    }

    @Override
    public Map<String, String> getParams() {

        // The bonus is computed from the constructor values on every call, so repeated calls give
        // the same figures. For example, coins 250 and lifetime 900 send "350" and "1000".
        int codeCoinBonus = coins + 100;
        int lifeTimeBonus = lifeTimeEarning + 100;
        // This local String shadows the int field coins from here on.
        String coins = String.valueOf(codeCoinBonus);
        String lifeTime = String.valueOf(lifeTimeBonus);
        Map<String, String> params = new HashMap<String, String>();
        params.put("code",code);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTime);
        return params;
    }
}
