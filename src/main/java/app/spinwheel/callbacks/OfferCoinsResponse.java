package app.spinwheel.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfferCoinsResponse implements Response.Listener<String> {
    public final int referralCoins;
    public final String uid;
    public final OfferActivity.OfferAdapter activity;
    public final int coins, lifeTimeEarning, referralFlag;

    public OfferCoinsResponse(OfferActivity.OfferAdapter offerAdapter, int coins, int lifeTimeEarning, int referralFlag, int referralCoins, String uid) {
        this.activity = offerAdapter;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
        this.referralFlag = referralFlag;
        this.referralCoins = referralCoins;
        this.uid = uid;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject((String) response);
            String message = object.getString("message");
            if (message.equals("Updated Successfully")) {
                SharedPreferences.Editor editor = activity.context.getSharedPreferences("user",Context.MODE_PRIVATE).edit();
                editor.putInt("coins", coins);
                editor.putInt("lte", lifeTimeEarning);
                editor.apply();
                if (referralFlag == 1) {
                    OfferReferrerRequest request = new OfferReferrerRequest(activity, 1, "https://rewards-api.example/spinwheel/fetchDataReferral.php",new OfferReferrerResponseListener(activity, referralCoins,uid), EmptyErrorListener.INSTANCE, uid);
                    Volley.newRequestQueue(activity.context).add(request);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
