/*
 * Handles a failed Volley request for MainRegister by showing a short generic "Error" toast; the
 * VolleyError itself is ignored.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

import java.util.Objects;

public final class MainRegisterErrorListener implements Response.ErrorListener {
    public final MainRegister activity;

    public MainRegisterErrorListener(MainRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Throws NullPointerException at once if no activity was given, before the toast uses it
        // as its context.
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "Error",
                Toast.LENGTH_SHORT).show();
    }
}
