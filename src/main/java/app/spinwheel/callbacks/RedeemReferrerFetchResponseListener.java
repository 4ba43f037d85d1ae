/*
 * Reads the referrer lookup reply and, for each referrer record found, sends a coin update that
 * adds a tenth of the redeemed coins to that referrer. The redeemed amount and the referral code
 * are set at construction. The current totals come from each "Data" entry. Each update uses a
 * fresh Volley queue, and both its outcomes go to the stateless shared listeners.
 */
package app.spinwheel.callbacks;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RedeemReferrerFetchResponseListener implements Response.Listener<String> {
    public final ReedemActivity activity;
    public final int coins;
    public final String code;

    public RedeemReferrerFetchResponseListener(ReedemActivity activity, int coins, String code) {
        this.activity = activity;
        this.coins = coins;
        this.code = code;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            // "Data" is read before the message is checked, so a reply without that array throws
            // here even when the message is not "Found", and ends in the catch.
            JSONArray jsonArray = jsonObject.getJSONArray("Data");

            // Any message other than "Found" sends no update; an empty array also sends none.
            if (message.equals("Found")){
                for(int i=0; i<jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);
                    int coins = object.getInt("coins");
                    int lifeTimeEarning = object.getInt("lifeTimeEarning");

                    // The field this.coins is the redeemed amount and the local coins is the
                    // referrer's balance; RedeemReferrerCoinsRequest turns them into balance +
                    // redeemed/10.
                    RedeemReferrerCoinsRequest referrerCoinsRequest= new RedeemReferrerCoinsRequest(activity, Request.Method.POST, "https://api.example/spinwheel/updateCoinsRefer.php",
                            RedeemReferrerCoinsResponseListener.INSTANCE, RedeemReferrerCoinsErrorListener.INSTANCE,
                            this.coins, coins, lifeTimeEarning, code);
                    Volley.newRequestQueue(activity.getApplicationContext()).add(referrerCoinsRequest);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
