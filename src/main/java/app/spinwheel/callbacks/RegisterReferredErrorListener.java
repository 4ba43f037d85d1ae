/*
 * Reports a failed referred sign-up by showing the Volley error's message as a short toast on the
 * register screen.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

import java.util.Objects;

public final class RegisterReferredErrorListener implements Response.ErrorListener {
    public final MainRegister activity;

    public RegisterReferredErrorListener(MainRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MainRegister activity = this.activity;
        // Throws before the toast if the listener was built without an activity.
        Objects.requireNonNull(activity);

        Toast.makeText(activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
