/*
 * Reports a failed scratch-card coin update by showing the error as a short toast.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.ScratchViewActivity;

public final class ScratchUpdateCoinsErrorListener implements Response.ErrorListener {
    public final ScratchViewActivity activity;

    public ScratchUpdateCoinsErrorListener(ScratchViewActivity scratchViewActivity) {
        this.activity = scratchViewActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The toast text is "+error" followed by the error's toString(), which usually includes
        // its class name. The application context lets the toast show even if the activity is
        // closing.
        Toast.makeText(activity.getApplicationContext(),"+error" + error,Toast.LENGTH_SHORT).show();
    }
}
