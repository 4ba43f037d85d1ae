/*
 * Runs a spin-wheel screen with a daily allowance of spins. chancesLeft starts at 75, and a
 * 24-hour CountDownTimer restores 75 and starts the next 24 hours when it finishes. The prefsSW
 * preferences carry the state across stops: onStop saves the chance count, the running flag and
 * the absolute end time, and onStart reads them back to resume the countdown or refill once the
 * end time has passed. Spins are handled by SpinClickListener, which receives this activity and
 * the wheel image.
 */
package com.cyrinex.earnmoney.spinwheel;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.spinwheel.callbacks.SpinClickListener;

import com.ashby.earnmoneygames.spintowin.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class SpinWheelActivity extends AppCompatActivity
{
    /**
     * Static, so one Random and one set of eight wheel labels serve every instance.
     */
    public static final Random RANDOM = new Random();

    public static final String[] wheelValues = new String[] {"20","50","10","200","1","150","1","100"};
    /**
     * 86400000 ms is 24 × 60 × 60 × 1000, one day; spinEndTime is the wall-clock instant in ms at
     * which the current countdown ends.
     */
    public long spinEndTime,millisLeft = 86400000;
    public int chancesLeft = 75, endAngle = 0, startAngle = 0;
    public boolean isEnabled = true, isTimerRunning;
    // The running countdown; onStop cancels it and onStart starts a new one.
    public CountDownTimer countdown;
    @SuppressLint("SetTextI18n")
    public final void startCountdown()
    {
        spinEndTime = System.currentTimeMillis()+millisLeft;
        if (countdown != null)
            countdown.cancel();

        // Ticks every 1000 ms for millisLeft ms; each tick only resets the button text to SPIN and
        // shows no remaining time.
        countdown = new CountDownTimer(millisLeft,1000)
        {
            @Override
            public void onTick(long timeLeft)
            {
               spinButton.setText("SPIN");
            }

            @SuppressLint({"SetTextI18n", "ApplySharedPref"})
            @Override
            public void onFinish()
            {
                // When a full period ends, chances go back to 75 and are saved under clsc at once,
                // then a fresh 24-hour countdown starts from now; the timer startCountdown cancels
                // is this finished one.
                chancesLeft = 75;

                SharedPreferences prefs = SpinWheelActivity.this.getSharedPreferences("prefsSW",MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("clsc", SpinWheelActivity.this.chancesLeft);
                editor.apply();

                millisLeft = 86400000;
                startCountdown();
                Log.d("clsc", "" + getSharedPreferences("prefsSW", MODE_PRIVATE).getInt("clsc", 0));
                chancesLeftText.setText(SpinWheelActivity.this.chancesLeft + " chances left.");
            }
        }.start();

        // Only the expired branch of onStart sets this false, and it calls startCountdown right
        // after, so the flag onStop saves is true once any countdown has started.
        isTimerRunning = true;
    }

    public TextView spinButton,chancesLeftText;
    public ImageView indicatorImage;
    public Animation spinAnimation;

    public BroadcastReceiver connectionReceiver;

    @Override
    public void onBackPressed()
    {
        // The interstitial shows only if Unity Ads has it loaded; super.onBackPressed runs either
        // way and finishes the activity.
        if(UnityAds.isReady("Interstitial_Android"))
            UnityAds.show(this,"Interstitial_Android");

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_wheel_layout);

        FirebaseAnalytics.getInstance(this);

        connectionReceiver = new InternetConnectionListener();

        View decorView = this.getWindow().getDecorView();
        // Low-profile, full-screen, hidden navigation and sticky immersive mode; OR-ing with the
        // current flags keeps any already set.
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | uiOptions);

        // The last argument turns Unity Ads test mode off; the listener's four methods are empty,
        // so ad events change nothing in the game.
        UnityAds.initialize(this,getString(R.string.UnityGameID),false);

        UnityAds.setListener(new IUnityAdsListener()
        {
            @Override
            public void onUnityAdsReady(String s){}

            @Override
            public void onUnityAdsStart(String s){}

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState){}

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s){}
        });

        spinButton = findViewById(R.id.time);
        chancesLeftText = findViewById(R.id.chances_left);
        TextView totalCoinsText = findViewById(R.id.totalCoins);
        indicatorImage = findViewById(R.id.indicator);

        SharedPreferences userPrefs = getSharedPreferences("user",MODE_PRIVATE);
        totalCoinsText.setText(""+userPrefs.getInt("coins",0));

        ImageView spinWheel = findViewById(R.id.main_spin_wheel);
        RelativeLayout spinButtonLayout = findViewById(R.id.spin);
        spinButtonLayout.setOnClickListener(new SpinClickListener(this,spinWheel));
    }

    @Override
    public void onDestroy()
    {
        try
        {
            if(connectionReceiver != null)
            {
                unregisterReceiver(connectionReceiver);
                connectionReceiver = null;
            }
        }

        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            registerReceiver(connectionReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        SharedPreferences prefs = getSharedPreferences("prefsSW",MODE_PRIVATE);
        // The defaults cover a first launch: with no saved flag the timer counts as not running,
        // and the chance count of 0 is replaced with 75 by the reset below.
        millisLeft = prefs.getLong("millisLeftD",millisLeft);
        isTimerRunning = prefs.getBoolean("isTimeRunningD",false);
        chancesLeft = prefs.getInt("clsc",0);
        chancesLeftText.setText(chancesLeft + " chances left.");

        if(isTimerRunning)
        {
            spinEndTime = prefs.getLong("endTimeD",spinEndTime);
            // The saved end time, not millisLeftD, decides the remaining time; an end time 90000
            // ms ahead of now resumes a 90-second countdown with the saved chance count.
            millisLeft = spinEndTime - System.currentTimeMillis();

            // A past end time means a whole period elapsed while stopped, so chances are refilled
            // and a new 24-hour period begins from now.
            if(millisLeft < 0)
            {
                millisLeft = 0;
                isTimerRunning = false;

                chancesLeft = 75;
                chancesLeftText.setText(chancesLeft + " chances left.");

                SharedPreferences resetPrefs = SpinWheelActivity.this.getSharedPreferences("prefsSW",MODE_PRIVATE);
                SharedPreferences.Editor resetEditor = resetPrefs.edit();
                resetEditor.putInt("clsc", chancesLeft);
                resetEditor.apply();

                millisLeft = 86400000;
                startCountdown();
                Log.d("clsc", "" + getSharedPreferences("prefsSW", MODE_PRIVATE).getInt("clsc", 0));
            }

            else
                startCountdown();
        }

        // Reached with a false flag only when none was saved or the saved one was false, because
        // both branches above end in startCountdown, which sets it true.
        if(!isTimerRunning)
        {
            chancesLeft = 75;
            chancesLeftText.setText(chancesLeft + " chances left.");

            SharedPreferences resetPrefs = SpinWheelActivity.this.getSharedPreferences("prefsSW",MODE_PRIVATE);
            SharedPreferences.Editor resetEditor = resetPrefs.edit();
            resetEditor.putInt("clsc", chancesLeft);
            resetEditor.apply();

            millisLeft = 86400000;
            startCountdown();
            Log.d("clsc", "" + getSharedPreferences("prefsSW", MODE_PRIVATE).getInt("clsc", 0));
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Non-null here because every path through onStart ends in startCountdown.
        countdown.cancel();
        SharedPreferences prefs = getSharedPreferences("prefsSW",MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isTimeRunningD",isTimerRunning);
        editor.putLong("millisLeftD",millisLeft);
        editor.putLong("endTimeD",spinEndTime);
        editor.putInt("clsc",chancesLeft);
        editor.apply();
    }
}
