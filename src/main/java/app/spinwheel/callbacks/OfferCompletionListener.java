package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;

public class OfferCompletionListener implements b.d.b.n.p {
    public final int positionInOffers;
    public final String uid;
    public final long timeLeftInMillis;
    public final b.d.b.n.g_2 offerRef;
    public final OfferActivity.OfferAdapter offerActivity;

    public OfferCompletionListener(OfferActivity.OfferAdapter offerActivity, String uid, long timeLeftInMillis, b.d.b.n.g_2 offerRef, int positionInOffers) {
        this.offerActivity = offerActivity;
        this.uid = uid;
        this.timeLeftInMillis = timeLeftInMillis;
        this.offerRef = offerRef;
        this.positionInOffers = positionInOffers;
    }

    @Override
    public void b(b.d.b.n.b_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            SpinState spinState = new SpinState();
            spinState.enabled = false;
            spinState.timestamp = timeLeftInMillis;
            offerRef.d(offerActivity.offers.get(positionInOffers).getKeyId()).d("completedUsers").d(uid).f(spinState).d(OfferCompletionSuccessListener.INSTANCE)
                    .b(QuietFailureListener.INSTANCE);
        }
    }

    @Override
    public void a(b.d.b.n.c_2 databaseError) {
    }
}
