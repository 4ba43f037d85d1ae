/*
 * Home screen: users without the "isLoggedIn" flag in "Check" preferences go to SignUpActivity,
 * while others get views bound, click handlers wired and a backend fetch. That fetch stores their
 * record in "user" preferences and sets the coin count, lifeTimeEarning and referralCode that the
 * handlers and the Tasks gate read later. Each resume attaches Firebase listeners that show or
 * hide sections from an "isHidden" child, tracked in dbListeners so onPause detaches them. Each
 * start registers a connectivity receiver on API 24+, may schedule a repeating alarm, posts a
 * device report and, when a crash flag is set, posts the saved crash message.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.spinwheel.callbacks.ActivityHolder;
import app.spinwheel.callbacks.ClearCrashFlagErrorListener;
import app.spinwheel.callbacks.ClearCrashFlagResponseListener;
import app.spinwheel.callbacks.MainCrashReportRequest;
import app.spinwheel.callbacks.MainErrorListener;
import app.signup.browser.AtmeGameFallback;
import app.spinwheel.callbacks.browser.GamezopFallback;
import app.spinwheel.callbacks.browser.PredchampFallback;
import app.signup.browser.QurekaFallback;
import app.signup.browser.UrlLauncher;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@IgnoreExtraProperties
@Keep
public class MainActivity extends AppCompatActivity {


    /**
     * All four images spin forever once infiniteAnimation runs; spinb and spinc also open web
     * content on click and are hidden on resume when the stored "lte" value is 5600 or less.
     */
    public ImageView spina, spinb, spinc, gamespin;
    /**
     * These four sections have their visibility driven by the Firebase "isHidden" listeners; tasks
     * also depends on lifeTimeEarning.
     */
    public RelativeLayout playgame, playquiz, reedem, tasks;
    public ConstraintLayout spins;
    public LinearLayout contact_us, pp, rate_us, share;
    /**
     * Fallback used when no "coins" value is stored yet.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only by the getUserDetails reply, so it is null until that reply arrives; share passes
     * it on as it is at click time.
     */
    private String referralCode;
    public TextView totalCoins;
    /**
     * Created in onCreate before the login check, registered in onStart and unregistered in onStop
     * on API 24+, and unregistered again and nulled in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Loaded from "user" preferences on each resume and overwritten by the fetch reply; the redeem
     * click compares it against 5600.
     */
    public int userCoins = DEFAULT_VALUE;
    /**
     * Stays 0 until the fetch reply sets it, so a Tasks listener firing before then keeps the
     * Tasks section hidden.
     */
    private int lifeTimeEarning;
    // The Firebase listeners that onResume adds; onPause removes them.
    private final Map<ValueEventListener, DatabaseReference> dbListeners = new HashMap<>();

    private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final long ONE_DAY = 86400000L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init calls findViewById, or every lookup returns null.
        setContentView(R.layout.activity_main);
        // The receiver is built on both branches so onStart, onStop and onDestroy always have an
        // object to register or unregister.
        broadcastReceiver = new InternetConnectionListener();
        // Getting the instance is enough to start analytics collection for this process.
        FirebaseAnalytics.getInstance(this);

        SharedPreferences pref = getSharedPreferences("Check", Context.MODE_PRIVATE);

        // finish() ends the activity without calling init, so view fields and click handlers are
        // bound only on the logged-in path.
        if (!pref.getBoolean("isLoggedIn", false)) {
            startActivity(new Intent(MainActivity.this, SignUpActivity.class));
            finish();
        } else {
            init();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // reedem, spins and tasks listeners are attached on every resume; quiz and game are
        // attached only past the threshold below.
        reedem();
        // Strict comparison on the stored "lte" value: 5600 hides spinb and spinc and leaves
        // playquiz and playgame at their layout visibility, while 5601 attaches the quiz and game
        // listeners instead.
        if(getSharedPreferences("user", Context.MODE_PRIVATE).getInt("lte",0)>5600){
            quiz();
            game();
        }else{
            spinb.setVisibility(View.GONE);
            spinc.setVisibility(View.GONE);
        }
        spins();
        tasks();
        // Restarting the animations here replaces any running ones, because startAnimation sets a
        // new animation on each view.
        infiniteAnimation();
        hideSystemUI(getWindow());
        // Shows the last stored coin count at once; a later getUserDetails reply overwrites both
        // the field and the text.
        SharedPreferences pref = getSharedPreferences("user", Context.MODE_PRIVATE);
        userCoins = pref.getInt("coins", DEFAULT_VALUE);
        totalCoins.setText(userCoins+"");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each map entry pairs a listener with the reference it was added to, so it can be removed
        // from the right location.
        for (Map.Entry<ValueEventListener, DatabaseReference> entry : dbListeners.entrySet()) {
            entry.getValue().removeEventListener(entry.getKey());
        }
        // Clearing lets the next onResume start with an empty map, since it adds a fresh set of
        // listeners.
        dbListeners.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same API check as onStart, keeping unregister paired with the register call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // CONNECTIVITY_ACTION is delivered only to receivers registered at runtime from API
            // 24, which is why registration is limited to that range.
            registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Runs on every start, not just once, since the "isfu" flag is only read in the shown
        // code.
        ifFirstUser();
        insertReports();
        // The crash flag and message live in the default shared preferences, separate from the
        // named "Check", "user" and "Coin" files.
        boolean isCrashed = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getBoolean("isCrashed", false);
        if (isCrashed) {
            // The holder is shared by the request and both listeners, so they all refer to this
            // activity.
            ActivityHolder holder = new ActivityHolder(MainActivity.this);
            String crashReport = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("message", "");
            MainCrashReportRequest request = new MainCrashReportRequest(holder, Request.Method.POST, "https://backend.example/spinwheel/reportCrash.php",
                    new ClearCrashFlagResponseListener(holder), new ClearCrashFlagErrorListener(holder), crashReport
            );
            RequestQueue requestQueue = Volley.newRequestQueue(holder.activity);
            // Clearing the cache keeps a stored reply from being served instead of a fresh POST.
            requestQueue.getCache().clear();
            requestQueue.add(request);
        }
    }

    private void ifFirstUser() {
        // The flag defaults to true, so with no stored value the alarm is scheduled.
        SharedPreferences prefs = getSharedPreferences("Coin", Context.MODE_PRIVATE);
        boolean isFirstUser = prefs.getBoolean("isfu", true);
        if (isFirstUser) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The Calendar is set to the current time, so this equals System.currentTimeMillis().
            long time = calendar.getTimeInMillis();
            // 15 × 60 × 1000 = 900000 ms; the first broadcast fires 900000 ms from now and then
            // repeats at that interval.
            long fifteenMinutes = 15 * 60 * 1000;
            Intent alarmIntent = new Intent(MainActivity.this, NotificationReceiver.class);
            // A fixed request code of 100 with FLAG_UPDATE_CURRENT reuses the same PendingIntent,
            // so each setRepeating replaces the earlier alarm instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes the device to deliver the broadcast to
            // NotificationReceiver.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, time + fifteenMinutes, fifteenMinutes, pendingIntent);
        }
    }

    /**
     * Attaches a listener on "Game"; only the exact string "yes" under "isHidden" hides playgame,
     * while a missing or other value shows it.
     */
    private void game() {
        final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        final DatabaseReference ref = firebaseDatabase.getReference("Game");

        final ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                DataSnapshot hidden = snapshot.child("isHidden");
                String data = hidden.getValue(String.class);

                if (data != null && data.equals("yes")) {
                    playgame.setVisibility(View.GONE);
                } else {
                    playgame.setVisibility(View.VISIBLE);
                }

                // This method is called once with the initial value and again
                // whenever data at this location is updated.

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        // Registering the listener in dbListeners is what lets onPause detach it; a listener left
        // unregistered keeps firing after the screen is paused.
        ref.addValueEventListener(listener);
        dbListeners.put(listener, ref);
    }

    /**
     * Same "isHidden" rule as game, applied to the spins section under the "Spins" node.
     */
    private void spins() {
        final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        final DatabaseReference ref = firebaseDatabase.getReference("Spins");

        final ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                DataSnapshot hidden = snapshot.child("isHidden");
                String data = hidden.getValue(String.class);

                if (data != null && data.equals("yes")) {
                    spins.setVisibility(View.GONE);
                } else {
                    spins.setVisibility(View.VISIBLE);
                }
                // This method is called once with the initial value and again
                // whenever data at this location is updated.

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        ref.addValueEventListener(listener);
        dbListeners.put(listener, ref);
    }

    /**
     * Same "isHidden" rule applied to playquiz under the "Quiz" node; onResume calls it only when
     * the stored "lte" value is above 5600.
     */
    private void quiz() {
        final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        final DatabaseReference ref = firebaseDatabase.getReference("Quiz");

        final ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                DataSnapshot hidden = snapshot.child("isHidden");
                String data = hidden.getValue(String.class);

                if (data != null && data.equals("yes")) {
                    playquiz.setVisibility(View.GONE);
                } else {
                    playquiz.setVisibility(View.VISIBLE);
                }

                // This method is called once with the initial value and again
                // whenever data at this location is updated.

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        ref.addValueEventListener(listener);
        dbListeners.put(listener, ref);
    }

    /**
     * Same "isHidden" rule applied to the redeem section under the "Reedem" node.
     */
    private void reedem() {
        final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        final DatabaseReference ref = firebaseDatabase.getReference("Reedem");

        final ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                DataSnapshot hidden = snapshot.child("isHidden");
                String data = hidden.getValue(String.class);

                if (data != null && data.equals("yes")) {
                    reedem.setVisibility(View.GONE);
                } else {
                    reedem.setVisibility(View.VISIBLE);
                }
                // This method is called once with the initial value and again
                // whenever data at this location is updated.

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        ref.addValueEventListener(listener);
        dbListeners.put(listener, ref);
    }

    /**
     * Three-way rule under the "Tasks" node: "yes" hides, otherwise the section shows only when
     * lifeTimeEarning exceeds 6200 (6201 shows, 6200 hides). Called from onResume and again from
     * the fetch reply, so each call adds its own listener to dbListeners.
     */
    private void tasks() {
        final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        final DatabaseReference ref = firebaseDatabase.getReference("Tasks");

        final ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                DataSnapshot hidden = snapshot.child("isHidden");
                String data = hidden.getValue(String.class);

                // The Firebase flag is checked first, so a "yes" hides Tasks even when
                // lifeTimeEarning passes the threshold.
                if (data != null && data.equals("yes")) {
                    tasks.setVisibility(View.GONE);
                } else if (lifeTimeEarning > 6200) {
                    // Tasks are only offered once enough coins have been earned
                    tasks.setVisibility(View.VISIBLE);
                } else {
                    tasks.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        ref.addValueEventListener(listener);
        dbListeners.put(listener, ref);
    }

    /**
     * Binds every view field and then starts the user fetch, whose reply updates totalCoins and
     * tasks, so both must be bound before getUserDetails is called.
     */
    private void init() {
        spins = findViewById(R.id.spins);
        gamespin = findViewById(R.id.gamespin);
        reedem = findViewById(R.id.reedem);
        spina = findViewById(R.id.spina);
        spinb = findViewById(R.id.spinb);
        spinc = findViewById(R.id.spinc);
        totalCoins = findViewById(R.id.totalCoins);
        playgame = findViewById(R.id.playgames);
        playquiz = findViewById(R.id.playquiz);
        contact_us = findViewById(R.id.contact_us);
        pp = findViewById(R.id.pp);
        rate_us = findViewById(R.id.rate_us);
        share = findViewById(R.id.share);
        tasks = findViewById(R.id.tasks);

        getUserDetails();
        findViewById(R.id.pstw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SpinWheelActivity.class));
            }
        });

        findViewById(R.id.scratchwin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ScratchViewActivity.class));
            }
        });

        playquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The four web-content handlers build identical Custom Tabs settings and differ
                // only in the URL and the fallback object given to UrlLauncher.
                CustomTabsIntent.Builder sb = new CustomTabsIntent.Builder();

                sb.setShareState(CustomTabsIntent.SHARE_STATE_ON);
                // OR-ing 0xFF000000 forces a fully opaque colour; a resource value of 0x00FFFFFF
                // would become 0xFFFFFFFF.
                sb.setToolbarColor(getResources().getColor(R.color.white) | 0xFF000000);
                sb.setShowTitle(true);

                CustomTabsIntent customTabsIntent = sb.build();
                UrlLauncher.launchUrl(MainActivity.this, customTabsIntent, Uri.parse("https://327.win.qureka.com"), new QurekaFallback());

            }
        });

        playgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent.Builder sb = new CustomTabsIntent.Builder();

                sb.setShareState(CustomTabsIntent.SHARE_STATE_ON);
                sb.setToolbarColor(getResources().getColor(R.color.white) | 0xFF000000);
                sb.setShowTitle(true);

                CustomTabsIntent customTabsIntent = sb.build();
                UrlLauncher.launchUrl(MainActivity.this, customTabsIntent, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"), new GamezopFallback());

            }
        });

        spinb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent.Builder sb = new CustomTabsIntent.Builder();

                sb.setShareState(CustomTabsIntent.SHARE_STATE_ON);
                sb.setToolbarColor(getResources().getColor(R.color.white) | 0xFF000000);
                sb.setShowTitle(true);

                CustomTabsIntent customTabsIntent = sb.build();
                UrlLauncher.launchUrl(MainActivity.this, customTabsIntent, Uri.parse("http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn"), new AtmeGameFallback());

            }
        });

        spinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                CustomTabsIntent.Builder sb = new CustomTabsIntent.Builder();

                sb.setShareState(CustomTabsIntent.SHARE_STATE_ON);
                sb.setToolbarColor(getResources().getColor(R.color.white) | 0xFF000000);
                sb.setShowTitle(true);

                CustomTabsIntent customTabsIntent = sb.build();
                UrlLauncher.launchUrl(MainActivity.this, customTabsIntent, Uri.parse("https://327.win.predchamp.com/"), new PredchampFallback());

            }
        });

        reedem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strictly below 5600 shows the toast; exactly 5600 opens ReedemActivity.
                if (userCoins < 5600) {
                    Toast.makeText(MainActivity.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(MainActivity.this, ReedemActivity.class));
                }
            }
        });

        contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // email.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Spin To Win");
                startActivity(Intent.createChooser(emailIntent, "Email via"));
            }
        });

        pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TCPPActivity receives the page address in the "link" extra.
                startActivity(new Intent(MainActivity.this, TCPPActivity.class).putExtra("link", "https://backend.example/spinwheel/privacyPolicy.html"));
            }
        });

        rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchMarket();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                int lte = sharedPreferences.getInt("lte",0);
               // Above 5600 in stored "lte", the user goes to InviteFriends with the code in
               // "referLink"; otherwise a plain-text share chooser opens with the code built into
               // the message.
               if(lte>5600){
                   startActivity(new Intent(MainActivity.this,InviteFriends.class).putExtra("referLink",referralCode));
               }else {
                   Intent sendIntent = new Intent();
                   sendIntent.setAction(Intent.ACTION_SEND);
                   String referLinkMsg = "Earn money games - spin to win money earning apps" +
                           " \n \nHi friend, install Spin To Win!, play quiz, games and earn real Cash \uD83D\uDCB8." +
                           " \n \nRegister now & get 5000 Bonus Coins by using my REFER CODE => " + referralCode +
                           "\n \nDownload Spin To Win Now \uD83D\uDC47" +
                           " \n \n" + "https://play.google.com/store/apps/details?id=" + "com.example.earnmoneygames.spintowin";
                   sendIntent.putExtra(Intent.EXTRA_TEXT, referLinkMsg);
                   sendIntent.setType("text/plain");
                   Intent shareIntent = Intent.createChooser(sendIntent, "Share Via");
                   startActivity(shareIntent);
               }
            }
        });

        tasks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, OfferActivity.class));
            }
        });

    }


    /**
     * ORs the immersive flags onto the current ones so other set flags stay; with IMMERSIVE_STICKY
     * the bars reappear briefly on swipe and then hide again.
     */
    private void hideSystemUI(Window window) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void infiniteAnimation() {
        // Pivots at 0.5 of the view's own width and height, so each image turns about its centre.
        RotateAnimation rotateA = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // One full turn every 2500 ms; the linear interpolator keeps the speed even, so the repeat
        // seam does not show.
        rotateA.setDuration(2500);
        rotateA.setInterpolator(new LinearInterpolator());
        rotateA.setRepeatCount(Animation.INFINITE);
        spina.startAnimation(rotateA);

        RotateAnimation rotateB = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateB.setDuration(2500);
        rotateB.setInterpolator(new LinearInterpolator());
        rotateB.setRepeatCount(Animation.INFINITE);
        spinb.startAnimation(rotateB);

        // A negative end angle turns spinc counter-clockwise, opposite to spina and spinb.
        RotateAnimation rotateC = new RotateAnimation(
                0, -360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateC.setDuration(2500);
        rotateC.setInterpolator(new LinearInterpolator());
        rotateC.setRepeatCount(Animation.INFINITE);
        spinc.startAnimation(rotateC);

        RotateAnimation rotateGame = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // At 7000 ms per turn, gamespin rotates about 2.8 times slower than the other three.
        rotateGame.setDuration(7000);
        rotateGame.setInterpolator(new LinearInterpolator());
        rotateGame.setRepeatCount(Animation.INFINITE);
        gamespin.startAnimation(rotateGame);
    }

    private void launchMarket() {
        // The market: scheme is handled only by a store app; without one, startActivity throws
        // ActivityNotFoundException, which is caught to show a toast instead of crashing.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Failed to load market apps.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a plain-text message ending in the store link and opens a share chooser for it.
     */
    private void shareAppLink() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareMessage = "\nSpin Wheel -> Download this app and earn real money through spin and scratch cards.\n\n" +
                    "https://play.google.com/store/apps/details?id=" + "com.example.earnmoneygames.spintowin" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "Share Via: "));
        } catch (Exception e) {
            // sharing is best effort; failures are ignored
        }
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, as after onStop or below API 24, hence the catch; nulling makes later
            // calls skip.
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onResume runs right after this and starts the animations again, each replacing the one
        // before.
        infiniteAnimation();
    }

    private void getUserDetails() {
        SharedPreferences sharedPreferences = getSharedPreferences("Check", Context.MODE_PRIVATE);
        // The email is null when "Check" holds none; it is sent as the only POST parameter.
        String userEmail = sharedPreferences.getString("email", null);
        // A one-element array is used so the response lambda can assign into it; captured locals
        // must be effectively final.
        final String[] uid = {sharedPreferences.getString("uid", "")};


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/spinwheel/fetchData.php",
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String message = jsonObject.getString("message");
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        if (message.equals("Found")) {
                            // Each entry overwrites the same preference keys and fields, so with
                            // several entries the last one wins.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject user = jsonArray.getJSONObject(i);
                                String name = user.getString("name");
                                String email = user.getString("email");
                                int coins = user.getInt("coins");
                                uid[0] = user.getString("uid");
                                lifeTimeEarning = user.getInt("lifeTimeEarning");
                                int loginCount = user.getInt("loginCount");
                                int disabled = user.getInt("disabled");
                                int referred = user.getInt("referred");
                                String date = user.getString("date");
                                String time = user.getString("time");
                                String referredBy = user.getString("referredBy");
                                referralCode = user.getString("referralCode");


                                //Creating SharedPreferences object
                                SharedPreferences userPrefs = getSharedPreferences("user", MODE_PRIVATE);
                                //creating editor to store values to shared preferences
                                SharedPreferences.Editor editor = userPrefs.edit();
                                //Adding values to editor
                                editor.putString("name", name);
                                editor.putString("email", email);
                                editor.putInt("coins", coins);
                                editor.putString("uid", uid[0]);
                                editor.putInt("lte", lifeTimeEarning);
                                editor.putInt("disabled", disabled);
                                editor.putInt("referred", referred);
                                editor.putString("date", date);
                                editor.putString("time", time);
                                editor.putString("referredBy", referredBy);
                                // "token" is always stored as "-" here, whatever the reply holds.
                                editor.putString("token", "-");
                                editor.putString("referralCode", referralCode);

                                //Saving values to editor
                                editor.apply();

                                // Updating the field keeps the redeem threshold check consistent
                                // with the displayed count.
                                userCoins = coins;
                                totalCoins.setText(coins + "");
                                // the Tasks gate reads lifeTimeEarning, which this reply has just set
                                tasks();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                MainErrorListener.INSTANCE){
            @Override
            public Map<String, String> getParams (){
                Map<String, String> map = new HashMap<>();
                map.put("email", userEmail);
                return map;
            }
        };

        // A new queue is made per call, and its cache is cleared so the POST is always sent over
        // the network.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.getCache().clear();
        queue.add(stringRequest);
    }

    private void insertReports (){
        Calendar calendar = Calendar.getInstance();
        // One-element arrays make these values usable from the anonymous request class; both
        // format the same Calendar instant, as "MMM dd, yyyy" and 12-hour "hh:mm a".
        final String[] date = {new SimpleDateFormat("MMM dd, yyyy", Locale.US)
                .format(calendar.getTime())};
        final String[] time = {new SimpleDateFormat("hh:mm a", Locale.US)
                .format(calendar.getTime())};
        // 26 lowercase + 26 uppercase + 10 digits give 62 characters to pick from.
        String alphaNumeric = "abcdefghijklmnopqrstuvwxyz" + "abcdefghijklmnopqrstuvwxyz".toUpperCase() + "0123456789";
        StringBuilder sb = new StringBuilder();
        char[] chars = alphaNumeric.toCharArray();
        // Eleven random picks form the report id.
        for (int i = 0; i < 11; i++) {
            char c = chars[new Random().nextInt(chars.length)];
            sb.append(c);
        }
        // Upper-casing merges each letter pair, so 'q' and 'Q' both become 'Q', leaving 36
        // distinct characters in the final id.
        String id = sb.toString().toUpperCase();
        String model = Build.MODEL;
        String buildId = Build.ID;
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String type = Build.TYPE;
        String buildUser = Build.USER;
        // The SDK level is sent as a string, for example 33 becomes "33".
        String base = String.valueOf(Build.VERSION.SDK_INT);
        String fingerPrint = Build.FINGERPRINT;
        String appVersion;
        String releaseVersion = Build.VERSION.RELEASE;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Without package info the version is sent as an empty string rather than leaving the
            // request unsent.
            appVersion = "";
        }
        final String appVersionName = appVersion;
        // The reply and any error are both ignored; the report is sent once per onStart and not
        // retried.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/spinwheel/insertReport.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String,String> param = new HashMap<>();
                param.put("id", id);
                // The serial field always carries the literal text "Null".
                param.put("serial", "Null");
                param.put("model", model);
                param.put("buildId", buildId);
                param.put("manufacturer", manufacturer);
                param.put("brand", brand);
                param.put("type", type);
                param.put("buildUser", buildUser);
                param.put("base", base);
                param.put("fingerPrint", fingerPrint);
                param.put("appVersion", appVersionName);
                param.put("releaseVersion", releaseVersion);
                param.put("date", date[0]);
                param.put("time", time[0]);
                return param;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        // Stopping the queue once its only request finishes ends the queue's worker threads, since
        // a new queue is made on every start.
        queue.addRequestFinishedListener(finished -> queue.stop());
        queue.add(stringRequest);
    }

}
