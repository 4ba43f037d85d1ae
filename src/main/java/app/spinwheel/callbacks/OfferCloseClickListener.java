/*
 * Click listener that closes the offer screen it was given by finishing that activity, which
 * returns to the screen beneath it.
 */
package app.spinwheel.callbacks;

import android.view.View;

import com.cyrinex.earnmoney.spinwheel.OfferActivity;

public final class OfferCloseClickListener implements View.OnClickListener {
    public final OfferActivity activity;

    public OfferCloseClickListener(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
