package app.spinwheel.callbacks;

import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

public class OfferTimerListener implements b.d.b.n.p {
    public final OfferActivity.OfferAdapter offerState;
    public final OfferActivity.OfferAdapter.OfferViewHolder holder;

    public OfferTimerListener(OfferActivity.OfferAdapter offerState, final OfferActivity.OfferAdapter.OfferViewHolder holder) {
        this.offerState = offerState;
        this.holder = holder;
    }

    @Override
    public void a(b.d.b.n.c_2 databaseError) {

    }

    @Override
    public void b(b.d.b.n.b_2 dataSnapshot) {
        if(dataSnapshot.b()){
            SpinState spinState = b.d.b.n.t.y0.n.a_2.b(dataSnapshot.a.m.getValue(),
                    SpinState.class);
            if(spinState!=null) {
                holder.remainingTime = spinState.timestamp;
                holder.completed = spinState.isEnabled;
                if(holder.completed){
                    ViewGroup.LayoutParams params= holder.rootView.getLayoutParams();
                    params.height = 0;
                    holder.rootView.setLayoutParams(params);
                }
                long timeRemaining = holder.remainingTime - System.currentTimeMillis();
                holder.countDownTimer = new CountDownTimer(timeRemaining, 1000) {
                    public void onTick(long millisUntilFinished) {
                        holder.timerRunning = true;
                        holder.coinView.setText("Verifying");
                        holder.clickView.setCardBackgroundColor(a.i.c.a_2.b(offerState.context,
                                R.color.faded));
                    }
                    public void onFinish() {
                        holder.completed = true;
                        holder.clickView.setCardBackgroundColor(a.i.c.a_2.b(offerState.context,
                                R.color.colorPrimaryDark));
                        holder.coinView.setText("Collect");

                    }
                }.start();


            }
        }
    }
}
