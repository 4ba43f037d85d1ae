/*
 * Reads an offer's completion state from a Firebase database node and uses it to drive one offer
 * row's countdown. The stored timestamp becomes the row's end time and the enabled flag becomes
 * its completed state, and a completed row is collapsed to zero height. A countdown then runs
 * until the end time, showing "Verifying" on a faded card while it ticks, then switching the card
 * to the primary dark color with "Collect".
 */
package app.spinwheel.callbacks;

import android.os.CountDownTimer;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class OfferTimerListener implements ValueEventListener {
    public final OfferActivity.OfferAdapter offerAdapter;
    public final OfferActivity.OfferAdapter.OfferViewHolder holder;

    public OfferTimerListener(OfferActivity.OfferAdapter offerAdapter, final OfferActivity.OfferAdapter.OfferViewHolder holder) {
        this.offerAdapter = offerAdapter;
        this.holder = holder;
    }

    /**
     * Read failures are ignored, so the row keeps whatever state it already had.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if(dataSnapshot.exists()){
            OfferCompletionState state = dataSnapshot.getValue(
                    OfferCompletionState.class);
            if(state!=null) {
                holder.endTime = state.timestamp;
                holder.completed = state.isEnabled;
                if(holder.completed){
                    ViewGroup.LayoutParams params= holder.itemView.getLayoutParams();
                    params.height = 0;
                    holder.itemView.setLayoutParams(params);
                }
                // If the end time has already passed, this is zero or negative, and CountDownTimer
                // calls onFinish at once without any tick.
                long timeRemaining = holder.endTime - System.currentTimeMillis();
                // Each data change starts a new timer and stores it in the holder, replacing the
                // reference to any earlier one.
                holder.countDownTimer = new CountDownTimer(timeRemaining, 1000) {
                    public void onTick(long millisUntilFinished) {
                        holder.timerRunning = true;
                        holder.coinView.setText("Verifying");
                        holder.clickView.setCardBackgroundColor(ContextCompat.getColor(offerAdapter.context,
                                R.color.faded));
                    }
                    public void onFinish() {
                        // verified ends up true only when the row was not already completed in the
                        // database, and the row is then marked completed either way.
                        holder.verified = !holder.completed;
                        holder.completed = true;
                        holder.clickView.setCardBackgroundColor(ContextCompat.getColor(offerAdapter.context,
                                R.color.colorPrimaryDark));
                        holder.coinView.setText("Collect");

                    }
                }.start();


            }
        }
    }
}
