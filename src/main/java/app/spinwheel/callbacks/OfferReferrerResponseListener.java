/*
 * Handles the reply to a referrer lookup during offer collection. The JSON reply must carry a
 * message and a Data array. When the message is Found, each element's coins and lifetime earning
 * seed an OfferReferrerPayRequest. That request adds a tenth of the offer's coins for the given
 * referral code and posts to the refer endpoint with listeners that ignore the outcome.
 */
package app.spinwheel.callbacks;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfferReferrerResponseListener implements Response.Listener<String> {
    public final OfferActivity.OfferAdapter adapter;
    public final int offerPosition;
    public final String referralCode;

    public OfferReferrerResponseListener(OfferActivity.OfferAdapter adapter, int offerPosition, String referralCode) {
        this.adapter = adapter;
        this.offerPosition = offerPosition;
        this.referralCode = referralCode;
    }

    @Override
    public final void onResponse(String response) {
        OfferActivity.OfferAdapter adapter = this.adapter;
        int offerPosition = this.offerPosition;
        String referralCode = this.referralCode;
        // Throws NullPointerException at once if the adapter is null.
        Objects.requireNonNull(adapter);
        try {
            JSONObject json = new JSONObject(response);
            String message = json.getString("message");
            // Data is read before the message is checked, so a reply without it throws
            // JSONException and is only logged, whatever the message says.
            JSONArray dataArray = json.getJSONArray("Data");
            if (message.equals("Found")) {
                // Each element yields its own payout request, sent on a newly created queue.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    int coins = dataObject.getInt("coins");
                    int lifetimeEarnings = dataObject.getInt("lifeTimeEarning");
                    OfferReferrerPayRequest request = new OfferReferrerPayRequest(adapter, Request.Method.POST, "https://spinapp.example/spinwheel/updateCoinsRefer.php", NoOpResponseListener.INSTANCE, OfferReferrerPayErrorListener.INSTANCE, offerPosition, coins, lifetimeEarnings, referralCode);
                    Volley.newRequestQueue(adapter.context).add(request);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
