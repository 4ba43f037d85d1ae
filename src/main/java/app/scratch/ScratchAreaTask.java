/*
 * Measures how much of a rectangle of a scratch view's bitmap has been cleared, working off the UI
 * thread, then acts on the result on the UI thread. doInBackground copies the area's pixel bytes
 * and returns the share of them that are zero. onPostExecute stores that share as the view's
 * reveal percent. Once it reaches one half while chances remain, it shows an ad, starts a
 * first-run timer and opens the win dialog. The view's listener must be a
 * ScratchViewActivity.RevealListener, because the code casts to that type and reads the activity
 * it holds.
 */
package app.scratch;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.spinwheel.callbacks.RewardAdClickListener;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;
import com.unity3d.ads.UnityAds;

import java.nio.ByteBuffer;
import java.util.Objects;

public class ScratchAreaTask extends AsyncTask<Integer, Void, Float> {
    public final ScratchView view;

    /**
     * Keeps the view so that the background scan and the UI-thread callback both read and write
     * its fields directly.
     */
    public ScratchAreaTask(ScratchView view) {
        super();
        this.view = view;
    }

    @Override
    public Float doInBackground(Integer[] params) {
        // The finally block decrements the view's mThreadCount on every way out of the scan: a
        // normal return, the early return or a thrown exception.
        try {
            // Get area bitmap.
            int left = params[0];
            int top = params[1];
            int width = params[2];
            int height = params[3];
            // params must hold left, top, width and height in that order, and the rectangle must
            // lie inside mScratchBitmap, or createBitmap throws before any counting.
            Bitmap areaBitmap = Bitmap.createBitmap(this.view.mScratchBitmap, left, top, width, height);
            if (areaBitmap == null) {
                return 0.0f;
            }
            int rowCount = areaBitmap.getHeight();
            // The buffer holds row bytes times row count, so it fits everything copyPixelsToBuffer
            // writes for the area.
            ByteBuffer buffer = ByteBuffer.allocate(areaBitmap.getRowBytes() * rowCount);
            areaBitmap.copyPixelsToBuffer(buffer);
            byte[] array = buffer.array();
            int alphaPixels = 0;
            // Counts zero bytes across every channel of every pixel, not whole transparent pixels.
            for(int i = 0, len = array.length; i < len; i++) {
                if (array[i] == 0) {
                    alphaPixels = alphaPixels + 1;
                }
            }
            // The result lies between 0 and 1; for example, 20,000 zero bytes in a 40,000-byte
            // buffer gives 0.5, which meets the win threshold below.
            return alphaPixels / (float) array.length;
        } finally {
            this.view.mThreadCount--;
        }
    }

    @Override
    public void onPostExecute(Float alphaPixelsPercentage) {
        // Once the view reports itself revealed, the stored percent and the win handling are left
        // unchanged.
        if (!this.view.isRevealed()) {
            float previous = this.view.mRevealPercent;
            this.view.mRevealPercent = alphaPixelsPercentage;
            if (previous != alphaPixelsPercentage) { // Only call for listener if Percent Differs
                ScratchView.IRevealListener listener = this.view.mRevealListener;
                float alphaPixelsPec = alphaPixelsPercentage;
                // The cast throws ClassCastException if the view's listener is of any other type;
                // the activity it carries supplies the chances, timer and prize state.
                ScratchViewActivity.RevealListener revealListener = (ScratchViewActivity.RevealListener) listener;
                final ScratchViewActivity scratchActivity = revealListener.activity;
                // With no chances left the player only gets a message, even when the scratched
                // share has passed the threshold.
                if (scratchActivity.chancesLeft==0) {
                    scratchActivity.chancesText.setText("0 left chances");
                    Toast.makeText(scratchActivity, "No chances left", Toast.LENGTH_SHORT).show();
                } else if (alphaPixelsPec >= 0.5){
                    // The interstitial is shown only if the placement is already loaded; otherwise
                    // the win flow goes on without it.
                    if (UnityAds.isReady("Interstitial_Android")) {
                        UnityAds.show(scratchActivity, "Interstitial_Android");
                    }
                    // Save preference
                    SharedPreferences sharedPreferences = scratchActivity.getSharedPreferences("FS", Context.MODE_PRIVATE);
                    boolean isFirst = sharedPreferences.getBoolean("isFSS", true);
                    // isFSS defaults to true, so the 86,400,000 ms (24 hour) timer starts only on
                    // the first win recorded in the FS preferences, after which the flag is stored
                    // as false.
                    if(isFirst) {
                        scratchActivity.millisLeft=86400000L;
                        scratchActivity.startTimer();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isFSS", false);
                        editor.apply();
                    }
                    Dialog wonDialog = new Dialog(scratchActivity);
                    wonDialog.setContentView(R.layout.you_won_dialog);
                    // With cancel and outside-touch dismissal both off, the dialog stays up until
                    // code dismisses it; RewardAdClickListener is handed the dialog.
                    wonDialog.setCancelable(false);
                    wonDialog.setCanceledOnTouchOutside(false);
                    if (wonDialog.getWindow() != null) {
                        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus.
                        wonDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        wonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    wonDialog.show();
                    RewardAdClickListener rewardAdClickListener = new RewardAdClickListener(revealListener, wonDialog);
                    CardView addButton = wonDialog.findViewById(R.id.add);
                    TextView coinText = wonDialog.findViewById(R.id.coin);
                    coinText.setText(""+scratchActivity.prizeCoins);
                    addButton.setOnClickListener(rewardAdClickListener);
                    // Hides the scratch view once the prize dialog is showing.
                    this.view.setVisibility(View.GONE);
                }
            }
            if (this.view.isRevealed()) {
                // Fails fast when no reveal listener is set.
                Objects.requireNonNull((ScratchViewActivity.RevealListener) this.view.mRevealListener);
            }
        }
    }
}
