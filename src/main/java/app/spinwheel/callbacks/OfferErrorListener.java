/*
 * Volley error callback for offer requests that shows the error as a short toast on the adapter's
 * context.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.OfferActivity;

public final class OfferErrorListener implements Response.ErrorListener {
    public final OfferActivity.OfferAdapter adapter;

    public OfferErrorListener(OfferActivity.OfferAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The toast text is the literal "+error" followed by the error's string form.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(adapter.context, "+error" + error, Toast.LENGTH_SHORT).show();
    }
}
