/*
 * Opens a bottom sheet for an offer row that shows the offer's extra step text and an action
 * button. The listener keeps the adapter, view holder, position and user id given at bind time.
 * The button gets an OfferClickListener carrying the same values plus the sheet, so the next step
 * can act on the offer and close the sheet. Taps do nothing while the holder's timer flag is set.
 */
package app.spinwheel.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OfferStepsClickListener implements View.OnClickListener {
    public final OfferActivity.OfferAdapter adapter;
    public final String userId;
    public final int position;
    public final OfferActivity.OfferAdapter.OfferViewHolder holder;

    public OfferStepsClickListener(OfferActivity.OfferAdapter offerAdapter, OfferActivity.OfferAdapter.OfferViewHolder offerViewHolder, int offerPosition, String userId) {
        this.adapter = offerAdapter;
        this.holder = offerViewHolder;
        this.position = offerPosition;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        OfferActivity.OfferAdapter offerAdapter = this.adapter;
        OfferActivity.OfferAdapter.OfferViewHolder offerViewHolder = this.holder;
        int offerPosition = this.position;
        String userId = this.userId;
        if (!offerViewHolder.timerRunning) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(offerAdapter.context, R.style.BottomSheetDialogTheme);
            // The lookup runs on the clicked view. If no child has this id the result is null, and
            // inflate returns the new layout unattached. Otherwise inflate adds the layout to that
            // ScrollView and returns the ScrollView.
            ScrollView bottomSheet = v.findViewById(R.id.b);

            View view = LayoutInflater.from(offerAdapter.context).inflate(R.layout.steps_to_prevail, bottomSheet);

            TextView extrasTV = view.findViewById(R.id.extras);
            // The position indexes adapter.offers, so it must still be valid when the tap arrives.
            extrasTV.setText(offerAdapter.offers.get(offerPosition).getExtras());

            View actionBtn = view.findViewById(R.id.click);
            // The sheet is passed to the listener before it is shown, so the listener can dismiss
            // it later.
            actionBtn.setOnClickListener(new OfferClickListener(offerAdapter, offerPosition, bottomSheetDialog, offerViewHolder, userId));

            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.show();
        }
    }
}
