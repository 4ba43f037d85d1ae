package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class OfferCompletionListener implements ValueEventListener {
    public final int positionInOffers;
    public final String uid;
    public final long timeLeftInMillis;
    public final DatabaseReference offerRef;
    public final OfferActivity.OfferAdapter offerActivity;

    public OfferCompletionListener(OfferActivity.OfferAdapter offerActivity, String uid, long timeLeftInMillis, DatabaseReference offerRef, int positionInOffers) {
        this.offerActivity = offerActivity;
        this.uid = uid;
        this.timeLeftInMillis = timeLeftInMillis;
        this.offerRef = offerRef;
        this.positionInOffers = positionInOffers;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            OfferCompletionState spinState = new OfferCompletionState();
            spinState.isEnabled = false;
            spinState.timestamp = timeLeftInMillis;
            offerRef.child(offerActivity.offers.get(positionInOffers).getKeyId()).child("completedUsers").child(uid).setValue(spinState).addOnSuccessListener(VoidResultHandler.INSTANCE)
                    .addOnFailureListener(QuietFailureListener.INSTANCE);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
