/*
 * Volley request that credits a referrer with a tenth of an offer's coins. It holds the referrer's
 * code, current balances and the offer position. getParams looks up the offer in the adapter's
 * list and posts the code with the raised coins and lifetime earning.
 */
package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import java.util.HashMap;
import java.util.Map;

public class OfferReferrerPayRequest extends StringRequest {
    public final int position;
    public final int referrerCoins;
    public final int referrerLifetimeEarning;
    public final String referrerCode;
    public final OfferActivity.OfferAdapter offerAdapter;

    public OfferReferrerPayRequest(OfferActivity.OfferAdapter offerAdapter, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int position, int referrerCoins, int referrerLifetimeEarning, String referrerCode) {
        super(method, url, listener, errorListener);
        this.offerAdapter = offerAdapter;
        this.position = position;
        this.referrerCoins = referrerCoins;
        this.referrerLifetimeEarning = referrerLifetimeEarning;
        this.referrerCode = referrerCode;
    }

    /**
     * The offer is read when the body is built, so the position must still index the adapter's
     * list then, or get throws IndexOutOfBoundsException.
     */
    @Override
    public Map<String, String> getParams() {
        // Integer division drops the remainder: a 255-coin offer gives 25, so a referrer at 1000
        // coins and 4000 lifetime ends at 1025 and 4025.
        int coinsBonus = offerAdapter.offers.get(position).getCoin() / 10;
        int lifetimeBonus = offerAdapter.offers.get(position).getCoin() / 10;
        int updatedCoins = coinsBonus + referrerCoins;
        int updatedLifetime = lifetimeBonus + referrerLifetimeEarning;

        String strCoins = String.valueOf(updatedCoins);
        String strUpdatedLifetime = String.valueOf(updatedLifetime);

        Map<String, String> params = new HashMap<>();
        params.put("code", referrerCode);
        params.put("coins", strCoins);
        params.put("lifeTimeEarning", strUpdatedLifetime);

        return params;
    }
}
