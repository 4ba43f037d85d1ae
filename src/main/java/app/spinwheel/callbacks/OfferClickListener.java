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
    public final OfferActivity.OfferAdapter offerActivity;
    public final int position;
    public final BottomSheetDialog dialog;
    public final OfferActivity.OfferAdapter.OfferViewHolder holder;

    public OfferClickListener(OfferActivity.OfferAdapter offerActivity, int position, BottomSheetDialog dialog, OfferActivity.OfferAdapter.OfferViewHolder holder, String uid) {
        this.offerActivity = offerActivity;
        this.position = position;
        this.dialog = dialog;
        this.holder = holder;
        this.uid = uid;
    }

    @Override
    public final void onClick(View v) {
        OfferActivity.OfferAdapter offerActivity = this.offerActivity;
        int position = this.position;
        AppCompatDialog dialog;
        OfferActivity.OfferAdapter.OfferViewHolder holder = this.holder;
        String uid = this.uid;
        long endTime = System.currentTimeMillis() + offerActivity.offers.get(position).getExtraTime();
        dialog = this.dialog;
        dialog.dismiss();
        holder.coinView.setText("Verifying");
        holder.clickView.setCardBackgroundColor(ContextCompat.getColor(offerActivity.context, R.color.faded));
        String url = offerActivity.offers.get(position).getLink();
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://" + url;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        offerActivity.context.startActivity(browserIntent);
        DatabaseReference trace = FirebaseDatabase.getInstance().getReference("Offer");
        trace.addListenerForSingleValueEvent(new OfferRewardListener(offerActivity, uid, endTime, trace, position));
    }
}
