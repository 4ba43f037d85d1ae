/*
 * A Volley error listener for the spin wheel screen that shows the error's string form in a short
 * toast.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.SpinWheelActivity;

public final class SpinWheelErrorListener implements Response.ErrorListener {
    public final SpinWheelActivity activity;

    public SpinWheelErrorListener(SpinWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The toast text is "+error" followed by the VolleyError's toString, and it uses the
        // application context rather than the activity.
        Toast.makeText(activity.getApplicationContext(), "+error" + error, Toast.LENGTH_SHORT).show();
    }
}
