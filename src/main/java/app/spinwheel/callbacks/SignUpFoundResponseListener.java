/*
 * Handles a JSON server reply during sign-up. When the message is "Found", it queues one
 * ReferralCoinsRequest for each entry in the Data array, carrying that entry's coins and
 * lifeTimeEarning plus the stored referral code. Success and failure of each request go to
 * SignUpCompleteListener and SignUpErrorDialogListener, which share the same dialog. Any other
 * message, or a reply that fails to parse, dismisses the dialog and shows a "Server Problem"
 * toast.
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

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpFoundResponseListener implements Response.Listener<String> {
    public final SignUpActivity activity;
    public final Dialog dialog;
    public final String email;
    public final String referralCode;

    public SignUpFoundResponseListener(SignUpActivity activity, Dialog dialog, String email, String referralCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
        this.referralCode = referralCode;
    }

    @Override
    public final void onResponse(String response) {
        Objects.requireNonNull(activity);

        try {
            JSONObject obj = new JSONObject(response);
            String message = obj.getString("message");
            // Data is read before the message is checked, so a reply without a Data array takes
            // the JSONException path whatever its message says.
            JSONArray jsonArray = obj.getJSONArray("Data");
            if (message.equals("Found")) {
                // With an empty Data array no request is sent and the dialog stays open; with
                // several entries, one request is queued per entry.
                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject object = jsonArray.getJSONObject(x);
                    int coins = object.getInt("coins");
                    int life = object.getInt("lifeTimeEarning");
                    // Method 1 is POST in Volley's Request.Method.
                    Request<String> request = new ReferralCoinsRequest(activity, 1,
                            "https://rewards.example/spinwheel/updateCoinsRefer.php",
                            new SignUpCompleteListener(activity, dialog, email),
                            new SignUpErrorDialogListener(activity, dialog),
                            coins, life, referralCode);
                    RequestQueue requestQueue1 = Volley.newRequestQueue(activity);
                    // Sets a 20,000 ms timeout, one retry and a backoff multiplier of 1.0; each
                    // entry gets its own new request queue.
                    request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                    requestQueue1.add(request);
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
