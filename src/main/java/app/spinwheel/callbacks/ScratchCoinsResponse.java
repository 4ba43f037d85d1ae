/*
 * Handles the server's reply after a scratch-card win is saved. On "Updated Successfully", it
 * stores the coin and lifetime totals it was built with in the "user" preferences. When
 * referralFlag is 1, it then posts the referrer code to fetch the referrer's data, passing the
 * prize to ScratchReferrerResponseListener. A parse error shows "Server Problem".
 */
package app.spinwheel.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScratchCoinsResponse implements Response.Listener<String> {
    public final int prizeCoins;
    public final String referrerCode;
    public final ScratchViewActivity activity;
    /**
     * coins and lifeTimeEarning are cached as given, so they must already be the new totals;
     * prizeCoins is only passed on to the referrer step.
     */
    public final int coins, lifeTimeEarning, referralFlag;

    public ScratchCoinsResponse(ScratchViewActivity scratchViewActivity, int coins, int lifeTimeEarning, int referralFlag, int prizeCoins, String referrerCode) {
        this.activity = scratchViewActivity;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
        this.referralFlag = referralFlag;
        this.prizeCoins = prizeCoins;
        this.referrerCode = referrerCode;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String message = object.getString("message");
            if (message.equals("Updated Successfully")) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("user",Context.MODE_PRIVATE).edit();
                editor.putInt("coins", coins);
                editor.putInt("lte", lifeTimeEarning);
                editor.apply();
                // Any flag value other than 1 ends the handling after the preferences are written.
                if (referralFlag == 1) {
                    ScratchReferrerFetchRequest request = new ScratchReferrerFetchRequest(activity, Request.Method.POST, "https://rewards-api.example/spinwheel/fetchDataReferral.php",new ScratchReferrerResponseListener(activity, prizeCoins,referrerCode), ScratchErrorListener.INSTANCE, referrerCode);
                    // Failures of this follow-up request go to the shared ScratchErrorListener
                    // instance.
                    Volley.newRequestQueue(activity.getApplicationContext()).add(request);
                }
            }
        } catch (JSONException e) {
            Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
