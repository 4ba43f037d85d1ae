/*
 * Volley error listener for the offer screen: any failure hides the activity's quiz view with
 * GONE, which also frees its layout space.
 */
package app.spinwheel.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

public final class OfferBannerErrorListener implements Response.ErrorListener {
    public final OfferActivity activity;

    public OfferBannerErrorListener(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.quizView.setVisibility( View.GONE);
    }
}
