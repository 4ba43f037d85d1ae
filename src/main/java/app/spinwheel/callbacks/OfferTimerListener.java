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
    public final OfferActivity.OfferAdapter offerState;
    public final OfferActivity.OfferAdapter.OfferViewHolder holder;

    public OfferTimerListener(OfferActivity.OfferAdapter offerState, final OfferActivity.OfferAdapter.OfferViewHolder holder) {
        this.offerState = offerState;
        this.holder = holder;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if(dataSnapshot.exists()){
            OfferCompletionState spinState = dataSnapshot.getValue(
                    OfferCompletionState.class);
            if(spinState!=null) {
                holder.timeLeftInMillis = spinState.timestamp;
                holder.completed = spinState.isEnabled;
                if(holder.completed){
                    ViewGroup.LayoutParams params= holder.itemView.getLayoutParams();
                    params.height = 0;
                    holder.itemView.setLayoutParams(params);
                }
                long timeRemaining = holder.timeLeftInMillis - System.currentTimeMillis();
                holder.countDownTimer = new CountDownTimer(timeRemaining, 1000) {
                    public void onTick(long millisUntilFinished) {
                        holder.timerRunning = true;
                        holder.coinView.setText("Verifying");
                        holder.clickView.setCardBackgroundColor(ContextCompat.getColor(offerState.context,
                                R.color.faded));
                    }
                    public void onFinish() {
                        holder.verified = !holder.completed;
                        holder.completed = true;
                        holder.clickView.setCardBackgroundColor(ContextCompat.getColor(offerState.context,
                                R.color.colorPrimaryDark));
                        holder.coinView.setText("Collect");

                    }
                }.start();


            }
        }
    }
}
