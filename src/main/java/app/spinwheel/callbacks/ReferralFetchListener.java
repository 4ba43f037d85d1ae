/*
 * Handles the reply to a referral lookup during registration. When the message is "Found", each
 * object in the "Data" array supplies the referrer's coins and lifetime earning. A coin update
 * carrying those values and the referral code is then posted, with its reply going to
 * RegisterUpdateListener and its failure to SignUpErrorDialogListener, both holding the same
 * progress dialog. Any other message, or a malformed reply, dismisses the dialog and shows "Server
 * Problem".
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.MainRegister;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralFetchListener implements Response.Listener<String> {
    public final MainRegister activity;
    public final Dialog dialog;
    public final String email;
    public final String referralCode;

    public ReferralFetchListener(MainRegister activity, Dialog dialog, String email, String referralCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
        this.referralCode = referralCode;
    }

    @Override
    public final void onResponse(final String response) {
        final MainRegister activity = this.activity;
        final Dialog dialog = this.dialog;
        final String email = this.email;
        final String referralCode = this.referralCode;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = (jsonObject.getString("message"));
            // "Data" is read before the message is checked, so a reply without that array throws
            // JSONException and takes the error path even when the message is not "Found".
            JSONArray jsonArray = jsonObject.getJSONArray("Data");
            if(message.equals("Found")) {
                // Each array entry sends its own request with new listeners and a new queue, while
                // an empty array sends nothing and leaves the dialog showing.
                for(int i = 0; i < jsonArray.length();i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    int coins = data.getInt("coins");
                    int lifeTimeEarning = data.getInt("lifeTimeEarning");
                    String url = "https://backend.example/spinwheel/updateCoinsRefer.php";
                    RegisterUpdateListener updateListener = new RegisterUpdateListener(activity,dialog,email);
                    Response.ErrorListener updateErrorListener =
                            new SignUpErrorDialogListener(activity, dialog);

                    CodeCoinsRequest updateRequest = new CodeCoinsRequest(activity,1,url,updateListener
                            ,updateErrorListener,coins,lifeTimeEarning,
                            referralCode);

                    RequestQueue queue = Volley.newRequestQueue(activity);
                    queue.add(updateRequest);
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
