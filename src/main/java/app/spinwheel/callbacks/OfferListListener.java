/*
 * Firebase value listener that rebuilds the offer list on each data change. It refills the
 * activity's offers list from the snapshot's children and installs a new adapter on the recycler
 * view. A missing snapshot shows the activity's gif view and a No Offer toast instead.
 */
package app.spinwheel.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.cyrinex.earnmoney.spinwheel.OfferModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class OfferListListener implements ValueEventListener {
    public final OfferActivity activity;
    public final RecyclerView recyclerView;

    public OfferListListener(OfferActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Cleared first so repeated change events don't pile up duplicates; in the missing branch
        // the list stays empty.
        activity.offers.clear();
        if (snapshot.exists()) {
            activity.gifView.setVisibility(View.GONE);
            for (DataSnapshot child : snapshot.getChildren()) {
                // Each child is mapped onto OfferModel by Firebase, in the snapshot's child order.
                OfferModel offer = child.getValue(OfferModel.class);
                activity.offers.add(offer);
            }
            // A new adapter is built on each change and kept on the activity for other code to
            // use.
            activity.adapter = new OfferActivity.OfferAdapter(activity, activity.offers, activity);
            recyclerView.setAdapter(activity.adapter);

        } else {
            activity.gifView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "No Offer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancellation does nothing; the list keeps whatever it last held.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }
}
