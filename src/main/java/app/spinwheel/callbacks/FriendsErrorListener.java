/*
 * Handles a failed referred-friends request by closing the InviteEarnings loading dialog and
 * showing the error text as a toast.
 */
package app.spinwheel.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrinex.earnmoney.spinwheel.InviteEarnings;

public class FriendsErrorListener implements Response.ErrorListener {
    public final InviteEarnings earnings;

    public FriendsErrorListener(InviteEarnings earnings) {
        this.earnings = earnings;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        earnings.referralDialog.dismiss();
        // Appending an empty string makes a null message show as the text "null".
        Toast.makeText(earnings, error.getMessage() + "", Toast.LENGTH_SHORT).show();
    }
}
