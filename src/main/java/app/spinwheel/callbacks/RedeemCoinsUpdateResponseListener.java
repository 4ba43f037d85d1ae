/*
 * Handles the server's reply to a redeem-time coin update. When the reply confirms the update, it
 * saves the new balance locally. If the user was referred, it then starts a second request that
 * looks up the referrer by code. That lookup is answered by RedeemReferrerFetchResponseListener,
 * which in turn sends the referrer's reward update. All inputs are fixed when the listener is
 * built and are only read in onResponse.
 */
package app.spinwheel.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedeemCoinsUpdateResponseListener implements Response.Listener<String> {
    @Override 
    public final void onResponse(String response) {
        ReedemActivity reedemActivity = this.activity;
        int coins = this.coins;
        int lifetimeEarning = this.lifetimeEarning;
        int referred = this.referred;
        int referralCoins = this.referralCoins;
        String referredBy = this.referredBy;
        // Fails fast with a NullPointerException before the response is parsed, so a missing
        // activity never reaches the preference or queue calls below.
        Objects.requireNonNull(reedemActivity);
        try {
            // Only this exact message counts as success; any other message skips both the local
            // save and the referral step, and a body without "message" lands in the catch.
            if (new JSONObject(response).getString("message").equals("Updated Successfully")) {
                // The balance is written under "coins" and the lifetime total under "lte"; apply()
                // queues the write without waiting for it.
                SharedPreferences.Editor edit = reedemActivity.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                edit.putInt("coins", coins);
                edit.putInt("lte", lifetimeEarning);
                edit.apply();
                // The referral lookup runs only when referred is exactly 1, and only after the
                // local save above.
                if (referred == 1) {
                    // referredBy is both the lookup code and, through the response listener, the
                    // code later sent with the reward; referralCoins travels on as the amount the
                    // referrer's tenth is taken from.
                    RedeemReferrerFetchRequest referrerFetchRequest = new RedeemReferrerFetchRequest(reedemActivity, Request.Method.POST, "https://backend.example/spinwheel/fetchDataReferral.php", new RedeemReferrerFetchResponseListener(reedemActivity, referralCoins, referredBy), RedeemIgnoreErrorListener.INSTANCE, referredBy);
                    Volley.newRequestQueue(reedemActivity.getApplicationContext()).add(referrerFetchRequest);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final ReedemActivity activity;

    public final int coins;

    public final int lifetimeEarning;

    public final int referred;

    public final int referralCoins;

    public final String referredBy;

    public RedeemCoinsUpdateResponseListener(ReedemActivity reedemActivity, int coins, int lifetimeEarning, int referred, int referralCoins, String referredBy) {
        this.activity = reedemActivity;
        this.coins = coins;
        this.lifetimeEarning = lifetimeEarning;
        this.referred = referred;
        this.referralCoins = referralCoins;
        this.referredBy = referredBy;
    }
}
