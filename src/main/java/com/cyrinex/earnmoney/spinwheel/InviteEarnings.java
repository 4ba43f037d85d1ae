/*
 * Screen listing referral earnings. It pins font scaling, shows the coin balance from the user
 * preferences, posts the stored referral code to the referred-friends endpoint through Volley, and
 * opens InviteFriends with that code. The request's response and error listeners receive this
 * activity, and its public fields are how they reach its list, views, adapter and dialogs. A
 * connectivity receiver is registered in onStart and unregistered in onStop, on API 24 and later
 * only.
 */
package com.cyrinex.earnmoney.spinwheel;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spinwheel.callbacks.FriendsErrorListener;
import app.spinwheel.callbacks.FriendsResponseListener;
import app.spinwheel.callbacks.ReferFriendsAdapter;
import app.spinwheel.callbacks.InviteReferredFriendsRequest;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;

import java.util.ArrayList;

public class InviteEarnings extends AppCompatActivity {

    /**
     * Starts as an empty list in onCreate, before the request is queued.
     */
    public ArrayList<Earn> earnings;

    public TextView referrerCoinsView, friendsJoinedView;

    public Dialog referralDialog;

    public RecyclerView recyclerView;

    public ReferFriendsAdapter adapter;

    public BroadcastReceiver connectionReceiver;

    public ProgressDialog loadingDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces fontScale to 1 and sets scaledDensity equal to density, so text sizes ignore the
        // system font setting; with density 2.0 and a system font scale of 1.3, scaledDensity
        // becomes 2.0 instead of 2.6.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager!=null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration,metrics);


        setContentView(R.layout.refer_friends);

        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();

        /*
          Internet connection check
         */
        connectionReceiver = new InternetConnectionListener();

        /*
          Loading Dialog reference
         */
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Preparing.....");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        // The progress dialog is dismissed after a fixed 1000 ms delay, whether or not the network
        // request has finished.
        loadingDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 1000);

        referralDialog = new Dialog(this);

        if (referralDialog.getWindow() != null)
            referralDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        referralDialog.setCanceledOnTouchOutside(false);

        referrerCoinsView = findViewById(R.id.totalReferrerCoins);

        friendsJoinedView = findViewById(R.id.totalFriendsJoined);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ImageView back = findViewById(R.id.back);
        TextView coinsView = findViewById(R.id.totalCoins);
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        // Read from the user preferences; if no code is stored, an empty string is posted and is
        // also passed on as the invite link.
        String referralCode = preferences.getString("referralCode", "");
        coinsView.setText("" + preferences.getInt("coins", 0));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        referralDialog.show();

        earnings = new ArrayList<>();

        InviteReferredFriendsRequest request = new InviteReferredFriendsRequest(
                this,
                Request.Method.POST,
                "https://api.example/spinwheel/list_ReferredFriends.php",
                new FriendsResponseListener(this),
                new FriendsErrorListener(this),
                referralCode
        );

        // A new request queue is created for this request; the results arrive later on the
        // listeners built above.
        Volley.newRequestQueue(this).add(request);

        findViewById(R.id.refer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InviteFriends reads this extra under the same key, referLink, and displays it as
                // the referral link.
                startActivity(new Intent(InviteEarnings.this, InviteFriends.class).putExtra("referLink", referralCode));
            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            if (connectionReceiver != null) {
                // If onStop has already unregistered the receiver, this call throws
                // IllegalArgumentException, which the catch absorbs; below API 24 the receiver was
                // never registered and the same thing happens.
                unregisterReceiver(connectionReceiver);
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
        // Registration here and the unregistration in onStop use the same version check, so they
        // stay paired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            unregisterReceiver(connectionReceiver);
        }
    }
}
