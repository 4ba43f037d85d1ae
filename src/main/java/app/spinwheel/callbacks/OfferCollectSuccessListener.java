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
        OfferActivity.OfferAdapter offerAdapter = this.adapter;
        int position = this.position;
        int referred = this.referred;
        String referredBy = this.referredBy;
        String email = this.email;
        Objects.requireNonNull(offerAdapter);
        UnityAds.load("video");
        if (UnityAds.isInitialized()) {
            UnityAds.show(offerAdapter.activity, "video");
        }
        offerAdapter.loadingDialog.dismiss();
        SharedPreferences preferences = offerAdapter.context.getSharedPreferences("user", Context.MODE_PRIVATE);
        int coins = preferences.getInt("coins", 0);
        int lifetimeEarning = preferences.getInt("lte", 0);
        int newCoins = offerAdapter.offers.get(position).getCoin() + coins;
        int newLifetimeEarning = offerAdapter.offers.get(position).getCoin() + lifetimeEarning;
        OfferUpdateRequest request = new OfferUpdateRequest(offerAdapter, Request.Method.POST, "https://backend.example/spinwheel/updateCoins.php", new OfferCoinsResponse(offerAdapter, newCoins, newLifetimeEarning, referred, position, referredBy), new OfferErrorListener(offerAdapter), email, String.valueOf(newCoins), String.valueOf(newLifetimeEarning));
        Volley.newRequestQueue(offerAdapter.context).add(request);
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
