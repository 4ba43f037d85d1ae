/*
 * Runs when the user accepts an offer in the confirmation bottom sheet. It computes a deadline
 * from the offer's extra time, closes the sheet, marks the row as verifying, and opens the offer
 * link in a browser. It then reads the "Offer" node of Firebase Realtime Database once. The
 * deadline, uid, position and node reference go to OfferRewardListener, which decides on the
 * reward.
 */
package app.spinwheel.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public final class OfferClickListener implements View.OnClickListener {
    public final String uid;
    public final OfferActivity.OfferAdapter offerAdapter;
    public final int position;
    public final BottomSheetDialog dialog;
    public final OfferActivity.OfferAdapter.OfferViewHolder holder;

    public OfferClickListener(OfferActivity.OfferAdapter offerAdapter, int position, BottomSheetDialog dialog, OfferActivity.OfferAdapter.OfferViewHolder holder, String uid) {
        this.offerAdapter = offerAdapter;
        this.position = position;
        this.dialog = dialog;
        this.holder = holder;
        this.uid = uid;
    }

    @Override
    public final void onClick(View v) {
        OfferActivity.OfferAdapter offerAdapter = this.offerAdapter;
        int position = this.position;
        AppCompatDialog dialog;
        OfferActivity.OfferAdapter.OfferViewHolder holder = this.holder;
        String uid = this.uid;
        // The deadline is now plus the offer's extra time, taken before the browser opens. For
        // example, an extra time of 30000 sets endTime 30000 ms after the click.
        long endTime = System.currentTimeMillis() + offerAdapter.offers.get(position).getExtraTime();
        dialog = this.dialog;
        dialog.dismiss();
        holder.coinView.setText("Verifying");
        holder.clickView.setCardBackgroundColor(ContextCompat.getColor(offerAdapter.context, R.color.faded));
        String url = offerAdapter.offers.get(position).getLink();
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://" + url;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        offerAdapter.context.startActivity(browserIntent);
        DatabaseReference offersRef = FirebaseDatabase.getInstance().getReference("Offer");
        // addListenerForSingleValueEvent reads the node once and then detaches, so the reward
        // check runs a single time per click.
        offersRef.addListenerForSingleValueEvent(new OfferRewardListener(offerAdapter, uid, endTime, offersRef, position));
    }
}
