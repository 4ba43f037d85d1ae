/*
 * When a Firebase read finds data, records that the given user completed the offer at a stored
 * adapter position. It writes a state with isEnabled false and timestamp set to endTime under that
 * offer's completedUsers/uid node. The offer's key is read from the adapter's offers list at
 * callback time. Success goes to VoidResultListener and failures to QuietFailureListener, and a
 * cancelled read does nothing.
 */
package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class OfferRewardListener implements ValueEventListener {
    public final OfferActivity.OfferAdapter offerAdapter;
    public final String uid;
    public final long endTime;
    public final DatabaseReference offersRef;
    public final int adapterPosition;

    public OfferRewardListener(OfferActivity.OfferAdapter offerAdapter, String uid, long endTime, DatabaseReference offersRef, int adapterPosition) {
        this.offerAdapter = offerAdapter;
        this.uid = uid;
        this.endTime = endTime;
        this.offersRef = offersRef;
        this.adapterPosition = adapterPosition;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            OfferCompletionState state = new OfferCompletionState();
            state.isEnabled = false;
            state.timestamp = endTime;
            // setValue replaces whatever the user's completedUsers entry held, so a repeated
            // trigger rewrites the same two fields with this listener's endTime.
            offersRef.child(offerAdapter.offers.get(adapterPosition).getKeyId())
                    .child("completedUsers")
                    .child(uid)
                    .setValue(state)
                    .addOnSuccessListener(VoidResultListener.INSTANCE)
                    .addOnFailureListener(QuietFailureListener.INSTANCE);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
