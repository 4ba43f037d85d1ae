/*
 * Credits a revealed scratch-card prize when the reward dialog's button is clicked. It sends new
 * coin and lifetime totals, built from the "user" preferences, to the server, and gives
 * ScratchCoinsResponse the referral details for later steps. It then shows a rewarded Unity ad if
 * one is ready and adds the prize to the locally stored coins. Finally it uses one chance, closes
 * the dialog and recreates the activity.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;
import com.unity3d.ads.UnityAds;

public class RewardAdClickListener implements View.OnClickListener {
    public final ScratchViewActivity.RevealListener revealListener;
    public final Dialog dialog;

    public RewardAdClickListener(ScratchViewActivity.RevealListener revealListener, Dialog dialog) {
        this.revealListener = revealListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        int prizeCoins = revealListener.activity.prizeCoins;

        SharedPreferences prefs = revealListener.activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        String email = prefs.getString("email", "");
        int referred = prefs.getInt("referred", 0);
        String referredBy = prefs.getString("referredBy", "");
        int currentCoins = prefs.getInt("coins", 0);
        int currentLifeTimeEarning = prefs.getInt("lte", 0);

        // Both totals are the stored value plus the prize: 200 coins and a lifetime of 500 with a
        // prize of 30 send 230 and 530.
        int coins = currentCoins + prizeCoins;
        int lifeTimeEarning = currentLifeTimeEarning + prizeCoins;

        String coinsText = String.valueOf(coins);
        String lifeTimeEarningText = String.valueOf(lifeTimeEarning);

        CoinUpdateRequest request = new CoinUpdateRequest(revealListener.activity, Request.Method.POST,
                "https://backend.example/spinwheel/updateCoins.php",
                new ScratchCoinsResponse(revealListener.activity, coins, lifeTimeEarning,
                        referred, prizeCoins, referredBy),
                new ScratchUpdateCoinsErrorListener(revealListener.activity),
                email, coinsText, lifeTimeEarningText);

        RequestQueue requestQueue = Volley.newRequestQueue(revealListener.activity.getApplicationContext());
        requestQueue.getCache().clear();
        requestQueue.add(request);

        // The ad shows only when ready. The credit goes ahead whether or not it shows.
        if (UnityAds.isReady("Rewarded_Android")) {
            UnityAds.show(revealListener.activity, "Rewarded_Android");
        }

        // add the prize to the locally stored coins
        SharedPreferences userPrefs = revealListener.activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        // The local balance is updated at once, without waiting for the server's reply.
        int storedCoins = userPrefs.getInt("coins", 0);
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putInt("coins", storedCoins + revealListener.activity.prizeCoins);
        editor.apply();

        revealListener.activity.chancesLeft -= 1;

        dialog.dismiss();

        // recreate rebuilds the activity, so it comes last, after the dialog is dismissed.
        revealListener.activity.recreate();
    }
}
