package app.spinwheel.callbacks;

import b.a.b.p.b_2;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RedeemResponseListener implements b_2 {
    public final ReedemActivity activity;
    public final int coins;
    public final String code;

    public RedeemResponseListener(ReedemActivity activity, int coins, String code) {
        this.activity = activity;
        this.coins = coins;
        this.code = code;
    }

    @Override
    public final void a(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            JSONArray jsonArray = jsonObject.getJSONArray("Data");

            if (message.equals("Found")){
                for(int i=0; i<jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);
                    int coins = object.getInt("coins");
                    int lifeTimeEarning = object.getInt("lifeTimeEarning");

                    CoinsUpdateRequest coinsUpdateRequest= new CoinsUpdateRequest(activity, 1, "https://api.example/spinwheel/updateCoinsRefer.php",
                            UpdateCoinsResponseListener.INSTANCE, UpdateCoinsErrorListener.INSTANCE,
                            this.coins, coins, lifeTimeEarning, code);
                    a.t.a_2.y(activity.getApplicationContext()).a(coinsUpdateRequest);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
