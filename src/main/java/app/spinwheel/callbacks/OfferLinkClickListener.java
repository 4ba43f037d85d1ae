/*
 * Runs when the user taps an offer's link button in the bottom sheet. It records a deadline,
 * closes the sheet and marks the row as "Verifying" with a faded card colour. It then opens the
 * offer link in an external viewer. Finally it reads the whole Offer node once and passes the
 * deadline, position and user id to OfferRewardListener.
 */
package app.spinwheel.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public final class OfferLinkClickListener implements View.OnClickListener {
    public final OfferActivity.OfferAdapter adapter;
    public final int position;
    public final BottomSheetDialog dialog;
    public final OfferActivity.OfferAdapter.OfferViewHolder holder;
    public final String userId;

    public OfferLinkClickListener(OfferActivity.OfferAdapter adapter, int position, BottomSheetDialog dialog, OfferActivity.OfferAdapter.OfferViewHolder holder, String userId) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        // The deadline is in epoch milliseconds and is taken before the browser opens, so an extra
        // time of 30000 places it 30 seconds after the tap.
        long endTime = System.currentTimeMillis() + adapter.offers.get(position).getExtraTime();
        dialog.dismiss();
        holder.coinView.setText("Verifying");
        holder.clickView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.faded));
        String link = adapter.offers.get(position).getLink();
        // Links without a scheme are opened over http
        String url = !link.startsWith("https://") && !link.startsWith("http://") ? "http://" + link : link;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        adapter.context.startActivity(intent);
        DatabaseReference offersRef = FirebaseDatabase.getInstance().getReference("Offer");
        offersRef.addListenerForSingleValueEvent(new OfferRewardListener(adapter, userId, endTime, offersRef, position));
    }
}
