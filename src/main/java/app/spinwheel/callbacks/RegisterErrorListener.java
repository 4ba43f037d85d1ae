/*
 * Volley error callback for MainRegister that shows the error message as a short toast.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

public final class RegisterErrorListener implements Response.ErrorListener {
    public final MainRegister activity;

    public RegisterErrorListener(MainRegister activity) {
        this.activity = activity;
    }

    /**
     * Concatenating with "" turns a null message into the text "null" instead of throwing.
     */
    @Override
    public final void onErrorResponse(final VolleyError error) {
        Toast.makeText(activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
