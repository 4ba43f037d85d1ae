/*
 * A screen that lists offers from the "Offer" node of Firebase Realtime Database and queues a
 * Volley POST for a banner. onCreate wires up the views and attaches a value listener, handing it
 * the RecyclerView. For each row, OfferAdapter binds an OfferModel, collapses rows marked hidden,
 * and starts a one-time read of the current user's completedUsers entry, handled with the row's
 * holder. The holder's public flags, end time and timer are open to the listener classes that
 * receive it. A connectivity receiver is created in onCreate, registered in onStart on Android N
 * and later, and unregistered in onDestroy.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spinwheel.callbacks.OfferCloseClickListener;
import app.spinwheel.callbacks.OfferCompleteClickListener;
import app.spinwheel.callbacks.OfferListListener;
import app.spinwheel.callbacks.BannerResponseListener;
import app.spinwheel.callbacks.BannerRequest;
import app.spinwheel.callbacks.OfferTimerListener;
import app.spinwheel.callbacks.OfferBannerErrorListener;
import app.spinwheel.callbacks.OfferStepsClickListener;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.UnityAds;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class OfferActivity extends AppCompatActivity {

    public List<OfferModel> offers;
    public OfferAdapter adapter;
    public GifImageView gifView;
    public ImageView quizView;
    public BroadcastReceiver connectionReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_activity);
        // Created once per activity. It is only registered in onStart, so onDestroy must cope with
        // it never having been registered.
        connectionReceiver = new InternetConnectionListener();
        // Starts empty. The offers shown come from the database listener below.
        offers = new ArrayList<>();

        gifView = findViewById(R.id.gif);
        ImageView cross = findViewById(R.id.close);
        cross.setOnClickListener(new OfferCloseClickListener(this));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Tells RecyclerView that adapter changes don't change its own size, so it can skip a full
        // re-layout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        DatabaseReference offersRef = FirebaseDatabase.getInstance().getReference("Offer");

        OfferListListener offerListListener = new OfferListListener(this, recyclerView);
        // A value listener fires again on every change under "Offer" until it is removed, not just
        // once.
        offersRef.addValueEventListener(offerListListener);

        //Quiz
        quizView = findViewById(R.id.quiz_7);
        // Made visible in code whatever visibility the layout gives it.
        quizView.setVisibility(View.VISIBLE);

        // The response goes to BannerResponseListener and failures go to OfferBannerErrorListener,
        // each handed this activity.
        BannerRequest bannerRequest = new BannerRequest(this, Request.Method.POST, "https://api.example/spinwheel/getBanner.php", new BannerResponseListener(this), new OfferBannerErrorListener(this));
        // A new request queue is built here for this single request.
        Volley.newRequestQueue(OfferActivity.this).add(bannerRequest);
    }

    /**
     * Declared static, so it holds no outer OfferActivity reference and keeps context and activity
     * in its own fields.
     */
    public static class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public final List<OfferModel> offers;
        public final Activity activity;
        /**
         * One dialog shared by every row of the adapter, not one per row.
         */
        public final Dialog loadingDialog;

        public OfferAdapter(Context context, List<OfferModel> offers, Activity activity) {
            this.context = context;
            this.offers = offers;
            this.activity = activity;
            // Shown while an offer's coins are collected; OfferCollectSuccessListener dismisses it.
            loadingDialog = new Dialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(R.layout.progress_layout);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OfferViewHolder(LayoutInflater.from(context).inflate(R.layout.offer_list, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            final OfferViewHolder offerHolder = (OfferViewHolder) holder;


            UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", false);
            String spName = "user";
            SharedPreferences preferences = context.getSharedPreferences(spName, MODE_PRIVATE);
            // Missing preference values fall back to "" for strings and 0 for referred, so a user
            // with no stored uid binds with an empty userId.
            final String userId = preferences.getString("uid", "");
            String email = preferences.getString("email", "");
            final int referred =preferences.getInt("referred",0);
            String referredBy  = preferences.getString("referredBy","");

            // position indexes offers directly, which stays correct only because hidden offers
            // keep their slot.
            OfferModel model = offers.get(position);
            offerHolder.hidden = model.isHide();
            // A hidden row is collapsed to zero height instead of being removed, which keeps
            // adapter positions equal to indices in offers. A shown row gets the layout's height back,
            // since a recycled holder may come from a collapsed row.
            if (offerHolder.hidden) {
                ViewGroup.LayoutParams layoutParams = offerHolder.itemView.getLayoutParams();
                layoutParams.height = 0;
                offerHolder.itemView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = offerHolder.itemView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                offerHolder.itemView.setLayoutParams(layoutParams);
            }

            // A one-time read of Offer/<keyId>/completedUsers/<userId>. Its result reaches
            // OfferTimerListener asynchronously, after this method has returned.
            FirebaseDatabase.getInstance().getReference("Offer").child(model.getKeyId())
                    .child("completedUsers").child(userId).addListenerForSingleValueEvent(new OfferTimerListener(this, offerHolder));

            offerHolder.nameView.setText(model.getName());
            offerHolder.descView.setText(model.getDesc());
            Picasso.get().load(model.getImageLink()).into(offerHolder.logoView);
            // For example, a coin value of 50 is shown as "+50".
            offerHolder.coinView.setText(new StringBuilder("+").append(model.getCoin()).toString());

            // The card and the rest of the row get separate listeners. Each gets the bound
            // position rather than the model, along with the user details read above.
            offerHolder.clickView.setOnClickListener(new OfferCompleteClickListener(this, offerHolder, position, userId,referred,referredBy,email,userId));
            offerHolder.itemView.setOnClickListener(new OfferStepsClickListener(this,offerHolder,position,userId));
        }

        @Override
        public int getItemCount() {
            return offers.size();
        }

        public class OfferViewHolder extends RecyclerView.ViewHolder {
            public final CardView clickView;
            public final CircleImageView logoView;
            public final TextView coinView, nameView, descView;

            /**
             * Only hidden is assigned in this file, on each bind. The other fields keep their old
             * values when a holder is recycled unless something else resets them.
             */
            public boolean completed, timerRunning, hidden;
            public boolean verified;
            public long endTime;
            public CountDownTimer countDownTimer;

            public OfferViewHolder(View itemView) {
                super(itemView);

                logoView = itemView.findViewById(R.id.logo);
                coinView = itemView.findViewById(R.id.coin);
                nameView = itemView.findViewById(R.id.name);
                descView = itemView.findViewById(R.id.desc);
                clickView = itemView.findViewById(R.id.click);
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (connectionReceiver != null) {
                // Throws IllegalArgumentException if the receiver was never registered, for
                // example below Android N, where onStart skips registration. The catch covers that
                // case.
                unregisterReceiver(connectionReceiver);
                // Cleared so a later call makes no second unregister attempt.
                connectionReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // CONNECTIVITY_ACTION broadcasts are only registered for on Android N and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectionReceiver, intentFilter);
        }
    }
}
