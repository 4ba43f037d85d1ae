/*
 * Handles the spin's animation lifecycle. When the spin starts, it sets the indicator bouncing in
 * an endless loop. When the spin ends, it stops the bounce, maps the activity's endAngle to an
 * entry of SpinWheelActivity.wheelValues and shows a prize dialog. The dialog's add button posts
 * the new coin totals to the server, credits the coins locally, uses up one chance and recreates
 * the activity.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.SpinWheelActivity;
import com.unity3d.ads.UnityAds;

public class SpinAnimationListener implements Animation.AnimationListener {
    public final SpinWheelActivity activity;

    public SpinAnimationListener(SpinWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The interstitial ad is shown only when its placement is ready.
        if (UnityAds.isReady("Interstitial_Android")) {
            UnityAds.show(activity, "Interstitial_Android");
        }
        // Disabling and stopping the bounce happen before the chance check, so they run even when
        // no chances are left.
        activity.isEnabled = false;
        activity.spinAnimation.cancel();
        activity.indicatorImage.clearAnimation();
        // let's show the dialog here...
        int displayedValue = 100;
        if (activity.chancesLeft != 0) {
            SharedPreferences preferences = activity.getSharedPreferences("FS", Context.MODE_PRIVATE);
            // isFSS defaults to true, so the first finished spin starts a 24-hour countdown
            // (86400000 ms) and then stores false, which makes later spins skip this step.
            boolean isFSS = preferences.getBoolean("isFSS", true);
            if (isFSS) {
                activity.millisLeft = 86400000;
                activity.startCountdown();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isFSS", false);
                editor.apply();
            }
            // This is the fallback prize used when the landed value cannot be parsed.
            int prizeCoins = 100;
            final Dialog youWonDialog = new Dialog(activity);
            youWonDialog.setContentView(R.layout.you_won_dialog);
            youWonDialog.setCancelable(false);
            youWonDialog.setCanceledOnTouchOutside(false);
            if (youWonDialog.getWindow() != null) {
                youWonDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                youWonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            youWonDialog.show();
            CardView addButton = youWonDialog.findViewById(R.id.add);
            TextView wonCoinTextView = youWonDialog.findViewById(R.id.coin);
            // Converts the end angle into the pointer angle. For example, endAngle 1000 gives 1000
            // % 360 = 280, and 360 - 280 = 80. Whole turns give 360 rather than 0.
            int fixedRotateDegrees = 360 - (activity.endAngle % 360);
            String wonItemString = null;
            // each wheel value covers a 45-degree sector starting at 22.5 degrees
            // the last sector wraps past 360 degrees, so 1 to 22 degrees fall in it
            if (fixedRotateDegrees < 22.5f) {
                fixedRotateDegrees += 360;
            }
            // The loop stops at the first match. With 80 degrees, i = 0 covers 22.5 to 67.5 and
            // fails, then i = 1 covers 67.5 to 112.5 and picks wheelValues[1]. With endAngle 350,
            // the angle is 10, which wraps to 370 and falls in the i = 7 sector, 337.5 to 382.5.
            for (int i = 0; wonItemString == null && i < SpinWheelActivity.wheelValues.length; i++) {
                if (fixedRotateDegrees >= (2 * i + 1) * 22.5f && fixedRotateDegrees < (2 * i + 3) * 22.5f) {
                    wonItemString = SpinWheelActivity.wheelValues[i];
                }
            }
            try {
                // If no sector matched, wonItemString is null and parseInt throws
                // NumberFormatException, just as it does for non-numeric text; the catch keeps the
                // 100 fallback.
                prizeCoins = Integer.parseInt(wonItemString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            displayedValue = prizeCoins;
            wonCoinTextView.setText("" + displayedValue);
            // The anonymous click listener can only capture an effectively final copy.
            int finalPrizeCoins = prizeCoins;
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences userPrefs = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
                    String email = userPrefs.getString("email", "");
                    int referred = userPrefs.getInt("referred", 0);
                    String referredBy = userPrefs.getString("referredBy", "");
                    int currentCoins = userPrefs.getInt("coins", 0);
                    int lifetimeEarning = userPrefs.getInt("lte", 0);
                    // The new totals are computed from the stored "coins" and "lte" values and
                    // sent to the server with the email.
                    int newCoins = currentCoins + finalPrizeCoins;
                    int newLifetimeEarning = lifetimeEarning + finalPrizeCoins;
                    SaveCoinsRequest updateRequest = new SaveCoinsRequest(activity, Request.Method.POST, "https://backend.example/spinwheel/updateCoins.php",
                            new CoinsUpdateListener(activity, newCoins, newLifetimeEarning, referred, finalPrizeCoins, referredBy),
                            new SpinWheelErrorListener(activity), email, String.valueOf(newCoins), String.valueOf(newLifetimeEarning));
                    RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
                    queue.getCache().clear();
                    queue.add(updateRequest);
                    if (UnityAds.isReady("Rewarded_Android")) {
                        UnityAds.show(activity, "Rewarded_Android");
                    }
                    // The local balance is raised right away, without waiting for the server
                    // reply, and "lte" is not written here.
                    SharedPreferences pref = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
                    int storedCoins = pref.getInt("coins", 0);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("coins", storedCoins + finalPrizeCoins);
                    editor.apply();
                    // The chance is used up before recreate() rebuilds the activity.
                    activity.chancesLeft--;
                    youWonDialog.dismiss();
                    activity.recreate();
                }
            });
        } else {
            // When chancesLeft is 0, no dialog is shown and no request is sent.
            Toast.makeText(activity, "No chances left", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onAnimationStart(Animation animation) {

        // spinAnimation is replaced with an endlessly repeating bounce; onAnimationEnd cancels it
        // and clears it from the indicator.
        activity.spinAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
        activity.spinAnimation.setRepeatCount(Animation.INFINITE);
        activity.indicatorImage.setAnimation(activity.spinAnimation);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
