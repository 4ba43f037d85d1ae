/*
 * Handles the reply to a referred Google sign-up. "Email Already Registered" logs the user
 * straight in through the "Check" preferences and opens MainActivity. "Success" does not log in
 * yet; instead it sends a SignInCodeRequest for the referral code and passes the dialog, email and
 * code on to SignInCodeResponseListener. That listener posts the coin update, and
 * SignInUpdateResponseListener completes the login. The error message, unknown messages and
 * malformed JSON close the dialog and show a toast.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.cyrinex.earnmoney.spinwheel.MainActivity;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInReferredSignUpResponseListener implements Response.Listener<String> {
    public final SignInActivity activity;
    public final Dialog dialog;
    public final String email;
    public final String referralCode;

    public SignInReferredSignUpResponseListener(SignInActivity activity, Dialog dialog, String email, String referralCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
        this.referralCode = referralCode;
    }

    @Override
    public final void onResponse(String responseText) {
        SignInActivity activity = this.activity;
        Dialog dialog = this.dialog;
        String email = this.email;
        final String referralCode = this.referralCode;

        Objects.requireNonNull(activity);
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            String message = jsonObject.getString("message");
            // Cases are matched by exact string equality on the server's message.
            switch (message) {
                case "Some error occurred please try again":
                    dialog.dismiss();
                    Toast.makeText(activity, "Some error occurred please try again", Toast.LENGTH_SHORT)
                            .show();
                    break;
                case "Email Already Registered":
                    // An existing account skips the referral data chain and goes straight into the
                    // app.
                    dialog.dismiss();
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isLoggedIn", true);
                    editor.putString("email", email);
                    editor.apply();
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                // The dialog is left open on this branch. SignInCodeResponseListener closes it on
                // failure, and SignInUpdateResponseListener closes it when the update reply
                // arrives.
                case "Success":
                    Request<String> codeRequest = new SignInCodeRequest(
                            activity, 1, "https://spinrewards.example/spinwheel/fetchDataReferral.php",
                            new SignInCodeResponseListener(activity, dialog, email, referralCode),
                            new SignInErrorDialogListener(activity, dialog), referralCode);
                    RequestQueue queue = Volley.newRequestQueue(activity);
                    // The timeout is 20000 ms with one retry, and a multiplier of 1 keeps the same
                    // timeout on the retry.
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(20000, 1, 1f);
                    codeRequest.setRetryPolicy(retryPolicy);
                    queue.add(codeRequest);
                    break;
                default:
                    Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            dialog.dismiss();
            Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
