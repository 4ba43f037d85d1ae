/*
 * Handles a failed withdraw request by closing the progress dialog, rebuilding the redeem screen
 * and telling the user to try again later.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;
import com.cyrinex.earnmoney.spinwheel.WithdrawSuccess;

public class RedeemWithdrawErrorListener implements Response.ErrorListener {
    public final ReedemActivity activity;
    public final Dialog dialog;


    public RedeemWithdrawErrorListener(ReedemActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        // recreate() rebuilds the activity's views and state from scratch, so any partly filled
        // withdraw form is not kept.
        activity.recreate();
        Toast.makeText(activity, "Try again later", Toast.LENGTH_SHORT).show();
    }
}
