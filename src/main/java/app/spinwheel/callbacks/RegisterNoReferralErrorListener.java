/*
 * Reports a failed registration without a referral by showing the Volley error's message as a
 * short toast on the register screen.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

public final class RegisterNoReferralErrorListener implements Response.ErrorListener {
    public final MainRegister activity;

    public RegisterNoReferralErrorListener(MainRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final MainRegister mainRegister = activity;
        // String concatenation turns a null message into the text "null" instead of failing.
        Toast.makeText(mainRegister,""+error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
