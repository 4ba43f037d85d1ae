/*
 * Volley error listener for the redeem screen that shows the error in a short toast through the
 * application context.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;

public final class RedeemCoinsUpdateErrorListener implements Response.ErrorListener {
    public final ReedemActivity activity;

    public RedeemCoinsUpdateErrorListener(ReedemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The text is the literal +error followed by the error's toString, e.g.
        // +errorcom.android.volley.TimeoutError.
        Toast.makeText(activity.getApplicationContext(), "+error"+error, Toast.LENGTH_SHORT).show();
    }
}
