package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;
import com.unity3d.ads.UnityAds;

public class RewardAdClickListener implements View.OnClickListener {
    public final ScratchViewActivity.RevealListener activityHolder;
    public final Dialog dialog;

    public RewardAdClickListener(ScratchViewActivity.RevealListener activityHolder, Dialog dialog) {
        this.activityHolder = activityHolder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        int prizeCoins = activityHolder.activity.prizeCoins;

        SharedPreferences prefs = activityHolder.activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        String email = prefs.getString("email", "");
        int referred = prefs.getInt("referred", 0);
        String referredBy = prefs.getString("referredBy", "");
        int defCoins = prefs.getInt("coins", 0);
        int lte = prefs.getInt("lte", 0);

        int coins = defCoins + prizeCoins;
        int lifeTimeEarning = lte + prizeCoins;

        String SCoins = String.valueOf(coins);
        String SLifeTimeEarning = String.valueOf(lifeTimeEarning);

        CoinUpdateRequest request = new CoinUpdateRequest(activityHolder.activity, 1,
                "https://backend.example/spinwheel/updateCoins.php",
                new ScratchCoinsResponse(activityHolder.activity, coins, lifeTimeEarning,
                        referred, prizeCoins, referredBy),
                new ScratchUpdateCoinsErrorListener(activityHolder.activity),
                email, SCoins, SLifeTimeEarning);

        RequestQueue requestQueue = Volley.newRequestQueue(activityHolder.activity.getApplicationContext());
        requestQueue.getCache().clear();
        requestQueue.add(request);

        if (UnityAds.isReady("Rewarded_Android")) {
            UnityAds.show(activityHolder.activity, "Rewarded_Android");
        }

        // add the prize to the locally stored coins
        SharedPreferences pref2 = activityHolder.activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        int coins2 = pref2.getInt("coins", 0);
        SharedPreferences.Editor editor = pref2.edit();
        editor.putInt("coins", coins2 + activityHolder.activity.prizeCoins);
        editor.apply();

        activityHolder.activity.chancesLeft -= 1;

        dialog.dismiss();

        activityHolder.activity.recreate();
    }
}
