/*
 * Screen for sharing the referral link. It reads the link from the referLink intent extra and
 * shows it with the coin balance. Copy, per-app share, earnings and back actions are wired to
 * listener classes that each receive this activity and can use its public fields referralLinkView,
 * clipboardManager, clipData and referralLink. A connectivity receiver is registered in onStart on
 * API 24 and later and is unregistered in onDestroy.
 */
package com.cyrinex.earnmoney.spinwheel;

import androidx.appcompat.app.AppCompatActivity;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.spinwheel.callbacks.InviteLinkCopyListener;
import app.spinwheel.callbacks.InstagramShareListener;
import app.spinwheel.callbacks.InviteCloseListener;
import app.spinwheel.callbacks.InviteCopyButtonListener;
import app.spinwheel.callbacks.InviteWhatsAppShareListener;
import app.spinwheel.callbacks.OpenInviteEarningsClickListener;
import app.spinwheel.callbacks.ShareInviteClickListener;
import app.spinwheel.callbacks.ShareViaFacebookClickListener;
import app.spinwheel.callbacks.TwitterShareListener;

import com.ashby.earnmoneygames.spintowin.R;
import com.google.firebase.FirebaseApp;

public class InviteFriends extends AppCompatActivity {

    public TextView referralLinkView;

    public ClipboardManager clipboardManager;

    public ClipData clipData;

    public String referralLink;

    public BroadcastReceiver connectionReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces fontScale to 1 and makes scaledDensity equal density, so text keeps the same size
        // whatever the system font setting.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager!=null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration,metrics);

        setContentView(R.layout.invite_friends);

        /*
          Internet connection check
         */
        connectionReceiver = new InternetConnectionListener();

        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();

        // Taken from the application context and kept in a public field that the listeners can
        // reach through this activity.
        clipboardManager = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);

        // Initializes Firebase with this activity as context before any listener is attached.
        FirebaseApp.initializeApp(this);

        // InviteEarnings sets this from the stored referral code; it is null when the activity is
        // started without the extra.
        referralLink = getIntent().getStringExtra("referLink");

        referralLinkView = findViewById(R.id.referral_link);
        referralLinkView.setText(referralLink);
        referralLinkView.setOnClickListener(new InviteLinkCopyListener(this));

        findViewById(R.id.t3)
                .setOnClickListener(new InviteCopyButtonListener(this));

        TextView coinsView = findViewById(R.id.totalCoins);
        // Uses the same preferences file and key as InviteEarnings, and shows 0 when no balance is
        // stored.
        coinsView.setText(String.valueOf(getSharedPreferences("user", MODE_PRIVATE).getInt("coins", 0)));

        LinearLayout whatsapp = findViewById(R.id.whatsapp);
        LinearLayout facebook = findViewById(R.id.facebook);
        LinearLayout instagram = findViewById(R.id.instagram);
        LinearLayout twitter = findViewById(R.id.twitter);

        // Each share target has its own listener class, and each one receives this activity.
        whatsapp.setOnClickListener(new InviteWhatsAppShareListener(this));
        facebook.setOnClickListener(new ShareViaFacebookClickListener(this));
        instagram.setOnClickListener(new InstagramShareListener(this));
        twitter.setOnClickListener(new TwitterShareListener(this));

        LinearLayout others = findViewById(R.id.others);
        others.setOnClickListener(new ShareInviteClickListener(this));

        findViewById(R.id.friendsCommission)
                .setOnClickListener(new OpenInviteEarningsClickListener(this));

        findViewById(R.id.back)
                .setOnClickListener(new InviteCloseListener(this));
    }

    @Override
    public void onDestroy() {
        try {
            if (connectionReceiver != null) {
                // The receiver registered in onStart stays registered until this call; below API
                // 24 it was never registered, and the IllegalArgumentException thrown then is
                // caught.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Registers only on API 24 and later; on older versions no connectivity dialog appears
            // on this screen.
            registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
