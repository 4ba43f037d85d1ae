package app.spinwheel.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RedeemResponseListener implements Response.Listener<String> {
    public final ReedemActivity activity;
    public final int coins;
    public final String code;

    public RedeemResponseListener(ReedemActivity activity, int coins, String code) {
        this.activity = activity;
        this.coins = coins;
        this.code = code;
    }

    @Override
    public final void onResponse(String o) {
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
                            RedeemResponseListener2.INSTANCE, ReedemErrorListener.INSTANCE,
                            this.coins, coins, lifeTimeEarning, code);
                    Volley.newRequestQueue(activity.getApplicationContext()).add(coinsUpdateRequest);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
