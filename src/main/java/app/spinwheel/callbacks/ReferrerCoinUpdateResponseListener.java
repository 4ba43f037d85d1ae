/*
 * Handles a JSON reply carrying a message and a Data array of coin records. On message "Found" it
 * reads coins and lifeTimeEarning from each record. It then posts them with the referral code to
 * updateCoinsRefer.php via BonusCoinsRequest, and SignUpJsonListener takes the reply. Any other
 * message, or a parse failure, closes the dialog and shows a "Server Problem" toast.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReferrerCoinUpdateResponseListener implements Response.Listener<String> {
    public final SignUpActivity activity;
    public final Dialog dialog;
    public final String email;
    public final String referralCode;

    public ReferrerCoinUpdateResponseListener(SignUpActivity activity, Dialog dialog, String email, String referralCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
        this.referralCode = referralCode;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String message = object.getString("message");
            // This is read before the message check, so a reply without a "Data" array lands in
            // the catch block and shows "Server Problem" whatever the message says.
            JSONArray data = object.getJSONArray("Data");
            if (message.equals("Found")) {
                // One POST and one queue per array element; an empty array sends nothing and
                // leaves the dialog open.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    // getInt also accepts numeric strings; a missing or non-numeric field jumps to
                    // the catch after the requests for earlier elements are already queued.
                    int coins = item.getInt("coins");
                    int lifeTimeEarning = item.getInt("lifeTimeEarning");
                    Request<String> request = new BonusCoinsRequest(activity, Request.Method.POST,
                            "https://backend.example/spinwheel/updateCoinsRefer.php",
                            new SignUpJsonListener(activity, dialog, email),
                            new SignUpErrorDialogListener(activity, dialog), coins, lifeTimeEarning, referralCode);
                    RequestQueue queue = Volley.newRequestQueue(activity);
                    request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
                    queue.addRequestFinishedListener(finished -> queue.stop());
                    queue.add(request);
                }
            } else {
                dialog.dismiss();
                Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            dialog.dismiss();
            Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
