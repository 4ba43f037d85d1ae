/*
 * Shows a scratch card with a random prize of 1 to 99 coins and a 24-hour countdown that refills
 * the scratch chances to 75 each time it ends. The countdown's state lives in the "prefs"
 * preferences. onStop cancels the timer and saves the running flag, end time and chances. onStart
 * reads them back and either resumes toward the saved end time or starts a fresh 24-hour cycle
 * through startTimer. The total coin balance is read from the "user" preferences for display only.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.ashby.earnmoneygames.spintowin.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class ScratchViewActivity extends AppCompatActivity
{
    /** Reveal listener set on the scratch card; gives the card's task this screen. */
    public static final class RevealListener implements ScratchView.IRevealListener
    {
        public final ScratchViewActivity activity;

        public RevealListener(ScratchViewActivity activity)
        {
            this.activity = activity;
        }
    }

    /**
     * Created in onCreate, registered in onStart only on API 24 and up, and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver connectionReceiver;
    public static final int ZERO =0 ;
    /**
     * Set once in onCreate, where random.nextInt(99) + 1 gives a value from 1 to 99.
     */
    public int prizeCoins=0;
    public TextView coinText, timeText, chancesText;
    public boolean isTimerRunning;
    /**
     * 86400000 ms is 24 hours; endTime is the wall-clock millisecond at which the current cycle
     * ends, saved in onStop and used in onStart to resume.
     */
    public long millisLeft = 86400000, endTime;
    /**
     * Refilled to 75 whenever a cycle starts or ends; onStart overwrites it from the "clsc" key.
     */
    public int chancesLeft = 75;
    // The running countdown; onStop cancels it and onStart starts a new one.
    public CountDownTimer countDownTimer;

    @Override
    public void onBackPressed()
    {
        if (UnityAds.isReady("Interstitial_Android"))
        {
            UnityAds.show(ScratchViewActivity.this,"Interstitial_Android");
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratch_card);
        connectionReceiver = new InternetConnectionListener();
        UnityAds.initialize(ScratchViewActivity.this, getString(R.string.UnityGameID), false);
        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result)
            {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String placementId)
            {

            }
        };
        UnityAds.setListener(unityAdsListener);

        FirebaseAnalytics.getInstance(this);
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);


        Random random = new Random();
        prizeCoins = random.nextInt(99) + 1;
        coinText = findViewById(R.id.coin);
        timeText = findViewById(R.id.time);
        chancesText = findViewById(R.id.chances_left);




        // Posted to the main thread's looper, so the prize text appears 200 ms after onCreate;
        // prizeCoins is already fixed by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                coinText.setText("+" + prizeCoins);
            }
        }, 200);
        TextView coinsText = findViewById(R.id.totalCoins);
        SharedPreferences preferences = getSharedPreferences("user", ZERO);
        int coins = preferences.getInt("coins", ZERO);
        coinsText.setText("" + coins);

        ScratchView scratchView = findViewById(R.id.scratch_view);
        scratchView.setStrokeWidth(20);
        scratchView.setBackground(null);
        scratchView.setRevealListener(new RevealListener(this));

    }


    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, as on devices below API 24 where onStart skips registration; the catch
            // lets destruction continue.
            if (connectionReceiver != null) {
                unregisterReceiver(connectionReceiver);
                connectionReceiver = null;
            }
        } catch (IllegalArgumentException e) {

            e.printStackTrace();

        }

        super.onDestroy();

    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        SharedPreferences prefs = getSharedPreferences("prefs", ZERO);
        millisLeft = prefs.getLong("millisLeftD", millisLeft);
        isTimerRunning = prefs.getBoolean("isTimeRunningD", false);
        // A missing "clsc" key reads as 0; each path below that starts a fresh cycle writes 75,
        // while the resume path keeps the saved count.
        chancesLeft = prefs.getInt("clsc", ZERO);
        chancesText.setText(chancesLeft+" chances left.");

        if (isTimerRunning)
        {
            endTime = prefs.getLong("endTimeD", endTime);
            // The remainder comes from the saved end time, not the saved millisLeft, because
            // onTick never updates millisLeft. Example: an end time 3600000 ms after now leaves
            // one hour to run, while an end time already passed gives a negative value and a fresh
            // cycle.
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0)
            {
                millisLeft = 0;
                isTimerRunning = false;
                chancesLeft = 75;
                chancesText.setText(75+" chances left.");
                SharedPreferences.Editor editor = getSharedPreferences("prefs", ZERO).edit();
                editor.putInt("clsc", 75);
                editor.apply();
                millisLeft = 86400000;
                startTimer();
                Log.d("clsc", "" + getSharedPreferences("prefs", ZERO).getInt("clsc", ZERO));
            }
            else
                startTimer();
        }

        // Also runs when nothing has been saved yet, since isTimeRunningD defaults to false. After
        // the branch above, startTimer has set isTimerRunning to true, so a second cycle is never
        // started here.
        if (!isTimerRunning)
        {
            chancesLeft = 75;
            chancesText.setText(75+" chances left.");
            SharedPreferences.Editor editor = getSharedPreferences("prefs", ZERO).edit();
            editor.putInt("clsc", 75);
            editor.apply();
            millisLeft = 86400000;
            startTimer();
            Log.d("clsc", "" + getSharedPreferences("prefs", ZERO).getInt("clsc", ZERO));
        }
    }
    /**
     * Computes endTime before starting, so onStop can save when this cycle ends. It cancels any
     * previous timer so only one ticks. The new timer fires onTick every second, and its onFinish
     * refills chances to 75 and calls startTimer again for another 24 hours.
     */
    public final void startTimer()
    {
        endTime = System.currentTimeMillis() + millisLeft;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                chancesLeft=75;
                SharedPreferences.Editor editor = getSharedPreferences("prefs", ZERO).edit();
                editor.putInt("clsc", 75);
                editor.apply();
                millisLeft = 86400000;
                startTimer();
                Log.d("clsc", "" + getSharedPreferences("prefs", ZERO).getInt("clsc", ZERO));
                chancesText.setText(chancesLeft+" chances left.");

            }
        }.start();

        isTimerRunning = true;
    }
    /**
     * Splits milliseconds into hours, minutes and seconds, each padded to two digits: 3725000
     * gives "01 : 02 : 05". Hours are taken modulo 60, so a full 24 hours shows as 24.
     */
    private String formatTime(long leftTime)
    {
        long second = leftTime / 1000 % 60;
        long min = leftTime / (1000 * 60) % 60;
        long hours = leftTime / (1000 * 60 * 60) % 60;

        String hrs = String.valueOf(hours);
        String mins = String.valueOf(min);
        String secs = String.valueOf(second);

        if (second < 10) {
            secs = "0" + second;
        }
        if (min < 10) {
            mins = "0" + min;
        }
        if (hours < 10) {
            hrs = "0" + hours;
        }
        String times;
        times = hrs + " : " + mins + " : " + secs;

        return times;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // countDownTimer is set by this point because every path through onStart calls startTimer;
        // cancelling stops the ticks while the screen is hidden.
        countDownTimer.cancel();
        SharedPreferences.Editor editor = getSharedPreferences("prefs", ZERO).edit();
        // The millisLeft saved here is still the length the cycle started with, which is why
        // onStart recomputes the remainder from endTime.
        editor.putBoolean("isTimeRunningD", isTimerRunning);
        editor.putLong("millisLeftD", millisLeft);
        editor.putLong("endTimeD", endTime);
        editor.putInt("clsc", chancesLeft);
        editor.apply();
    }
}
