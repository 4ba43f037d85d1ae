/*
 * Handles the reply to the referral data fetch made during referred Google sign-up. On a "Found"
 * message it reads coins and lifeTimeEarning from each entry of the Data array and posts them,
 * with the referral code, as a SignInUpdateRequest. That request's reply goes to
 * SignInUpdateResponseListener, which receives the same progress dialog and email. Any other
 * message, or a body that fails to parse, closes the dialog and shows a "Server Problem" toast.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignInCodeResponseListener implements Response.Listener<String> {
    public final SignInActivity activity;
    public final Dialog dialog;
    public final String email;
    public final String referralCode;

    public SignInCodeResponseListener(SignInActivity activity, Dialog dialog, String email, String referralCode) {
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
            String mess = obj.getString("message");
            // Data is read before the message is checked, so a body without this array throws
            // JSONException even when the message is not "Found", and ends in the catch branch
            // with the same toast.
            JSONArray jsonArray = obj.getJSONArray("Data");
            if (mess.equals("Found")) {
                // One update request is queued per array entry. With an empty array nothing is
                // sent, and the dialog stays open because only the other branches dismiss it here.
                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject object = jsonArray.getJSONObject(x);
                    int coins = object.getInt("coins");
                    int lifeTimeEarning = object.getInt("lifeTimeEarning");
                    // The dialog is handed on, so closing it becomes the job of the listeners on
                    // this request.
                    Request<String> request = new SignInUpdateRequest(activity, Request.Method.POST,
                            "https://rewards.example/spinwheel/updateCoinsRefer.php",
                            new SignInUpdateResponseListener(activity, dialog, email),
                            new SignInErrorDialogListener(activity, dialog),
                            coins, lifeTimeEarning, referralCode);
                    RequestQueue queue = Volley.newRequestQueue(activity);
                    // The timeout is 20000 ms with one retry, and a multiplier of 1.0 keeps the
                    // retry's timeout at 20000 ms.
                    request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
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
