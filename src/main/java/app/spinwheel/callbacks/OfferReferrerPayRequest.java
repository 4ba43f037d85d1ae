package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import java.util.HashMap;
import java.util.Map;

public class OfferReferrerPayRequest extends StringRequest {
    public final int position;
    public final int bonusCoins;
    public final int bonusLifetime;
    public final String offerCode;
    public final OfferActivity.OfferAdapter offerActivity;

    public OfferReferrerPayRequest(OfferActivity.OfferAdapter offerActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int position, int bonusCoins, int bonusLifetime, String offerCode) {
        super(method, url, listener, errorListener);
        this.offerActivity = offerActivity;
        this.position = position;
        this.bonusCoins = bonusCoins;
        this.bonusLifetime = bonusLifetime;
        this.offerCode = offerCode;
    }

    @Override
    public Map<String, String> getParams() {
        int lifetimeBonus = offerActivity.offers.get(position).getCoin() / 10;
        int originalLifetime = offerActivity.offers.get(position).getCoin() / 10;
        int updatedCoins = lifetimeBonus + bonusCoins;
        int updatedLifetime = originalLifetime + bonusLifetime;

        String strCoins = String.valueOf(updatedCoins);
        String strUpdatedLifetime = String.valueOf(updatedLifetime);

        Map<String, String> params = new HashMap<>();
        params.put("code", offerCode);
        params.put("coins", strCoins);
        params.put("lifeTimeEarning", strUpdatedLifetime);

        return params;
    }
}
