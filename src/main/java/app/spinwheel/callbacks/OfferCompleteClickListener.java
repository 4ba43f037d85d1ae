/*
 * Handles a tap on an offer row in one of two modes, chosen by the view holder's flags. When the
 * offer is verified, it clears that flag, hides the click view and shows the adapter's loading
 * dialog. It then writes an enabled entry for this user under the offer's completedUsers node in
 * Firebase and passes the result to OfferCollectSuccessListener with the referral data. When the
 * offer is neither completed nor verified, it opens a bottom sheet showing the offer's extras
 * text, and that sheet's button is handled by OfferClickListener.
 */
package app.spinwheel.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public final class OfferCompleteClickListener implements View.OnClickListener {
    public final OfferActivity.OfferAdapter adapter;
    public final OfferActivity.OfferAdapter.OfferViewHolder holder;
    public final int position;
    public final String uid;
    public final int referred;
    public final String referredBy;
    public final String email;
    public final String userId;

    public OfferCompleteClickListener(OfferActivity.OfferAdapter adapter, OfferActivity.OfferAdapter.OfferViewHolder holder, int position, String uid, int referred, String referredBy, String email, String userId) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.uid = uid;
        this.referred = referred;
        this.referredBy = referredBy;
        this.email = email;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        // The flag is cleared before the write, so a second tap does not repeat the completion
        // write unless something sets verified again.
        if (holder.verified) {
            holder.verified = false;
            holder.clickView.setVisibility(View.GONE);
            adapter.loadingDialog.show();
            // Mark the offer as completed for this user
            Map<String, Object> update = new HashMap<>();
            update.put("isEnabled", Boolean.TRUE);
            // The write path is Offer/<offer key>/completedUsers/<uid>; updateChildren sets only
            // isEnabled and leaves any other children of that node in place.
            FirebaseDatabase.getInstance().getReference("Offer")
                    .child(adapter.offers.get(position).getKeyId())
                    .child("completedUsers")
                    .child(uid)
                    .updateChildren(update)
                    .addOnSuccessListener(new OfferCollectSuccessListener(adapter, position, referred, referredBy, email));
        }
        if (!holder.completed && !holder.verified) {
            BottomSheetDialog dialog = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogTheme);
            View sheetView = LayoutInflater.from(adapter.context)
                    .inflate(R.layout.steps_to_prevail, (ScrollView) v.findViewById(R.id.b));
            ((TextView) sheetView.findViewById(R.id.extras)).setText(adapter.offers.get(position).getExtras());
            sheetView.findViewById(R.id.click).setOnClickListener(new OfferClickListener(adapter, position, dialog, holder, userId));
            dialog.setContentView(sheetView);
            dialog.show();
        }
    }
}
