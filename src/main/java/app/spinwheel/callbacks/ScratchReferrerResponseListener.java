/*
 * Reads the referrer lookup reply in the scratch-card flow. For each referrer record, it sends a
 * request that adds a tenth of the prize to that referrer's coins and lifetime earning. The prize
 * and the referral code are set at construction, and the current totals come from each "Data"
 * entry. Each update gets its own queue, which is stopped once a request on it finishes.
 */
package app.spinwheel.callbacks;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScratchReferrerResponseListener implements Response.Listener<String> {
    public final ScratchViewActivity activity;
    public final int prizeCoins;
    public final String referrerCode;

    public ScratchReferrerResponseListener(ScratchViewActivity activity, int prizeCoins, String referrerCode) {
        this.activity = activity;
        this.prizeCoins = prizeCoins;
        this.referrerCode = referrerCode;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String message = object.getString("message");
            // "Data" is read before the message is checked, so a reply without that array throws
            // here whatever the message, and ends in the catch.
            JSONArray data = object.getJSONArray("Data");
            if (message.equals("Found")) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    int coins = item.getInt("coins");
                    int lifeTimeEarning = item.getInt("lifeTimeEarning");
                    ScratchReferralRewardRequest request = new ScratchReferralRewardRequest(activity, Request.Method.POST,
                            "https://backend.example/spinwheel/updateCoinsRefer.php",
                            ScratchViewResponseListener.instance, ScratchViewErrorListener.instance,
                            prizeCoins, coins, lifeTimeEarning, referrerCode);
                    // The application context is used for the queue, so the queue does not hold on
                    // to the activity itself.
                    RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
                    // Stopping the queue after its request finishes, whether with success or
                    // error, lets its worker threads end instead of leaving one idle queue per
                    // update.
                    queue.addRequestFinishedListener(finished -> queue.stop());
                    queue.add(request);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
