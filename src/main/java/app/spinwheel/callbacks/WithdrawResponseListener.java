/*
 * Handles the withdrawal server reply: a "Submitted" message closes the dialog, recreates
 * ReedemActivity and opens WithdrawSuccess, while any other message is shown as a toast after the
 * same reset. Malformed JSON closes the dialog and shows "Server Problem".
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.cyrinex.earnmoney.spinwheel.ReedemActivity;
import com.cyrinex.earnmoney.spinwheel.WithdrawSuccess;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawResponseListener implements Response.Listener<String> {
    public final ReedemActivity activity;
    public final Dialog dialog;

    public WithdrawResponseListener(ReedemActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only the exact, case-sensitive "Submitted" counts as success; e.g. "submitted" takes
            // the else branch.
            if (jsonObject.getString("message").equals("Submitted")) {
                dialog.dismiss();
                activity.recreate();
                activity.startActivity(new Intent(activity, WithdrawSuccess.class));
            } else {
                dialog.dismiss();
                // Recreating refreshes the redeem screen; the toast then reads "message" again
                // from the same JSON.
                activity.recreate();
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            dialog.dismiss();
            Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
