/*
 * Handles the server's reply after an offer reward is saved. On "Updated Successfully", the coin
 * and lifetime totals it was built with are cached in the "user" preferences under "coins" and
 * "lte". When referralFlag is 1, it then queues a POST that looks up the referrer's data by
 * referredBy, handled by OfferReferrerResponseListener with the offer position. Errors on that
 * follow-up request are discarded.
 */
package app.spinwheel.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfferCoinsResponse implements Response.Listener<String> {
    public final int offerPosition;
    public final String referredBy;
    public final OfferActivity.OfferAdapter offerAdapter;
    /**
     * coins and lifeTimeEarning are written to preferences unchanged, so the caller must pass the
     * final totals, not amounts to add.
     */
    public final int coins, lifeTimeEarning, referralFlag;

    public OfferCoinsResponse(OfferActivity.OfferAdapter offerAdapter, int coins, int lifeTimeEarning, int referralFlag, int offerPosition, String referredBy) {
        this.offerAdapter = offerAdapter;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
        this.referralFlag = referralFlag;
        this.offerPosition = offerPosition;
        this.referredBy = referredBy;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String message = object.getString("message");
            if (message.equals("Updated Successfully")) {
                SharedPreferences.Editor editor = offerAdapter.context.getSharedPreferences("user",Context.MODE_PRIVATE).edit();
                editor.putInt("coins", coins);
                editor.putInt("lte", lifeTimeEarning);
                editor.apply();
                // Any flag value other than 1 skips the referrer step; the referrer request is
                // sent only after the user's own totals are confirmed.
                if (referralFlag == 1) {
                    OfferReferrerRequest request = new OfferReferrerRequest(offerAdapter, Request.Method.POST, "https://rewards-api.example/spinwheel/fetchDataReferral.php",new OfferReferrerResponseListener(offerAdapter, offerPosition,referredBy), EmptyErrorListener.INSTANCE, referredBy);
                    Volley.newRequestQueue(offerAdapter.context).add(request);
                }
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, and the cached totals stay as they were.
            e.printStackTrace();
        }
    }
}
