/*
 * Runs after an offer's task succeeds. It loads a Unity video ad and shows it if Unity Ads is
 * initialized, then dismisses the adapter's loading dialog. It adds the offer's coin value at the
 * given position to the coins and lifetime earning cached in the user preferences and posts the
 * new totals with the email to the update endpoint. The response handler gets the totals, the
 * referred flag, the position and the referrer code for its follow-up work.
 */
package app.spinwheel.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

public final class OfferCollectSuccessListener implements OnSuccessListener<Void> {
    @Override 
    public final void onSuccess(Void result) {
        int position = this.position;
        int referred = this.referred;
        String referredBy = this.referredBy;
        String email = this.email;
        // Fails with NullPointerException before any side effect when no adapter was given.
        Objects.requireNonNull(adapter);
        UnityAds.load("video");
        if (UnityAds.isInitialized()) {
            UnityAds.show(adapter.activity, "video");
        }
        adapter.loadingDialog.dismiss();
        SharedPreferences preferences = adapter.context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Missing keys read as 0, so a first reward gives exactly the offer's coins.
        int coins = preferences.getInt("coins", 0);
        int lifetimeEarning = preferences.getInt("lte", 0);
        // Example: 1200 stored coins and a 300-coin offer give 1500; lifetime earning rises by the
        // same 300.
        int newCoins = adapter.offers.get(position).getCoin() + coins;
        int newLifetimeEarning = adapter.offers.get(position).getCoin() + lifetimeEarning;
        OfferUpdateRequest request = new OfferUpdateRequest(adapter, Request.Method.POST, "https://backend.example/spinwheel/updateCoins.php", new OfferCoinsResponse(adapter, newCoins, newLifetimeEarning, referred, position, referredBy), new OfferErrorListener(adapter), email, String.valueOf(newCoins), String.valueOf(newLifetimeEarning));
        Volley.newRequestQueue(adapter.context).add(request);
    }

    public final OfferActivity.OfferAdapter adapter;

    public final int position;

    public final int referred;

    public final String referredBy;

    public final String email;

    public OfferCollectSuccessListener(OfferActivity.OfferAdapter offerAdapter, int position, int referred, String referredBy, String email) {
        this.adapter = offerAdapter;
        this.position = position;
        this.referred = referred;
        this.referredBy = referredBy;
        this.email = email;
    }
}
