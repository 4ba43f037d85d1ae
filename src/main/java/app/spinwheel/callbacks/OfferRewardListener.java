package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;

public class OfferRewardListener implements b.d.b.n.p {
    public final OfferActivity.OfferAdapter offerActivity;
    public final String uid;
    public final long remainingTime;
    public final b.d.b.n.g_2 firebaseOfferDatabase;
    public final int adapterPosition;

    public OfferRewardListener(OfferActivity.OfferAdapter offerActivity, String uid, long remainingTime, b.d.b.n.g_2 firebaseOfferDatabase, int adapterPosition) {
        this.offerActivity = offerActivity;
        this.uid = uid;
        this.remainingTime = remainingTime;
        this.firebaseOfferDatabase = firebaseOfferDatabase;
        this.adapterPosition = adapterPosition;
    }

    @Override
    public void b(b.d.b.n.b_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            SpinState spinState = new SpinState();
            spinState.enabled = false;
            spinState.timestamp = remainingTime;
            firebaseOfferDatabase.d(offerActivity.offers.get(adapterPosition).getKeyId())
                    .d("completedUsers")
                    .d(uid)
                    .f(spinState)
                    .d(OfferRewardSuccessListener.INSTANCE)
                    .b(OfferRewardFailureListener.INSTANCE);
        }
    }

    @Override
    public void a(b.d.b.n.c_2 databaseError) {
    }
}
