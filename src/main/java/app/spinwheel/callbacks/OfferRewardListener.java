package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class OfferRewardListener implements ValueEventListener {
    public final OfferActivity.OfferAdapter offerActivity;
    public final String uid;
    public final long remainingTime;
    public final DatabaseReference firebaseOfferDatabase;
    public final int adapterPosition;

    public OfferRewardListener(OfferActivity.OfferAdapter offerActivity, String uid, long remainingTime, DatabaseReference firebaseOfferDatabase, int adapterPosition) {
        this.offerActivity = offerActivity;
        this.uid = uid;
        this.remainingTime = remainingTime;
        this.firebaseOfferDatabase = firebaseOfferDatabase;
        this.adapterPosition = adapterPosition;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            OfferCompletionState spinState = new OfferCompletionState();
            spinState.isEnabled = false;
            spinState.timestamp = remainingTime;
            firebaseOfferDatabase.child(offerActivity.offers.get(adapterPosition).getKeyId())
                    .child("completedUsers")
                    .child(uid)
                    .setValue(spinState)
                    .addOnSuccessListener(VoidResultListener.INSTANCE)
                    .addOnFailureListener(QuietFailureListener.INSTANCE);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
