/*
 * Handles the server reply to a coin update made from the spin wheel screen. When the reply's
 * message reports success, it saves the new coin and lifetime earning totals in the "user"
 * preferences. If the referral flag is also 1, it then posts the referral code to a referral fetch
 * endpoint. That second request's reply goes to SpinReferrerResponseListener with the prize
 * amount, and its errors go to the shared silent listener, so the referral step starts only after
 * the local save.
 */
package app.spinwheel.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.SpinWheelActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class CoinsUpdateListener implements Response.Listener<String> {
    public final SpinWheelActivity activity;
    public final int coins;
    public final int lifeTimeEarning;
    public final int referralFlag;
    public final int prizeCoins;
    public final String referralCode;

    public CoinsUpdateListener(SpinWheelActivity activity, int coins, int lifeTimeEarning, int referralFlag,
                        int prizeCoins, String referralCode) {
        this.activity = activity;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
        this.referralFlag = referralFlag;
        this.prizeCoins = prizeCoins;
        this.referralCode = referralCode;
    }

    @Override
    public final void onResponse(final String response) {
        final SpinWheelActivity spinWheelActivity = this.activity;
        final int coins = this.coins;
        final int lifeTimeEarning = this.lifeTimeEarning;
        final int referralFlag = this.referralFlag;
        final int prizeCoins = this.prizeCoins;
        final String referralCode = this.referralCode;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            // The match is exact and case sensitive, so any other message, such as an error text,
            // leaves the stored totals unchanged and starts no referral request.
            if (message.equals("Updated Successfully")) {
                SharedPreferences sharedPreferences = spinWheelActivity.getSharedPreferences("user",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The saved values are the totals the caller worked out before sending the
                // request, not values read back from the response.
                editor.putInt("coins", coins);
                editor.putInt("lte", lifeTimeEarning);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process see the new totals.
                editor.apply();
                if(referralFlag==1) {
                    String url = "https://backend.example/spinwheel/fetchDataReferral.php";
                    SpinReferrerResponseListener responseListener = new SpinReferrerResponseListener(spinWheelActivity,
                            prizeCoins,referralCode);
                    SpinWheelSilentErrorListener errorListener =
                            SpinWheelSilentErrorListener.instance;

                    SpinReferrerFetchRequest request = new SpinReferrerFetchRequest(spinWheelActivity,Request.Method.POST,url,
                            responseListener,errorListener,referralCode);
                    // A new request queue is built from the application context for this single
                    // request.
                    Volley.newRequestQueue(spinWheelActivity.getApplicationContext()).add(request);
                }
            }
        } catch (JSONException e) {
            // A reply that is not JSON or has no "message" field is only logged, and the user sees
            // nothing.
            e.printStackTrace();
        }
    }
}
