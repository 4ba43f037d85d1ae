/*
 * Handles the JSON reply of a referrer lookup. When "message" is "Found", it sends one reward
 * request to the referral update endpoint for each entry of the "Data" array. Each request carries
 * the prize coins and referral code captured at construction, plus that entry's current coins and
 * lifetime earning. Replies and errors of those requests go to shared singleton listeners. Parse
 * failures are printed and dropped.
 */
package app.spinwheel.callbacks;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import com.cyrinex.earnmoney.spinwheel.SpinWheelActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SpinReferrerResponseListener implements Response.Listener<String> {
    public final SpinWheelActivity activity;
    public final int prizeCoins;
    public final String referralCode;

    public SpinReferrerResponseListener(SpinWheelActivity activity, int prizeCoins, String referralCode) {
        this.activity = activity;
        this.prizeCoins = prizeCoins;
        this.referralCode = referralCode;
    }

    @Override
    public final void onResponse(String response) {
        SpinWheelActivity activity = this.activity;
        int prizeCoins = this.prizeCoins;
        String referralCode = this.referralCode;
        Objects.requireNonNull(activity);
        try {
            JSONObject json = new JSONObject(response);
            String message = json.getString("message");
            // "Data" is read before the message is checked, so a reply without that array ends in
            // the catch block even when the message is not "Found".
            JSONArray dataArray = json.getJSONArray("Data");
            if (message.equals("Found")) {
                // An empty array sends nothing, and two entries send two independent requests.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    int referrerCoins = dataObject.getInt("coins");
                    int referrerLifeTimeEarning = dataObject.getInt("lifeTimeEarning");
                    ReferralRewardRequest request = new ReferralRewardRequest(activity, Request.Method.POST, "https://spinapp.example/spinwheel/updateCoinsRefer.php", SpinWheelIgnoreResponseListener.instance, SpinWheelNoOpListener.INSTANCE, prizeCoins, referrerCoins, referrerLifeTimeEarning, referralCode);
                    // A new request queue, bound to the application context rather than the
                    // activity, is created for every entry.
                    Volley.newRequestQueue(activity.getApplicationContext()).add(request);
                }
            }
        } catch (JSONException e) {
            // A missing key or a wrong type stops the loop here, but requests already queued for
            // earlier entries are still sent.
            e.printStackTrace();
        }
    }
}
