/*
 * Handles the reply to the sign-in email check. On "Found", it shows the progress dialog and posts
 * a registration built from the Google account, a new 21-character uid and the given date and
 * time. On "Not Found", it opens a bottom sheet that cannot be dismissed. The sheet's proceed
 * button hands the entered code, the account, the dialog, date and time to
 * SignInSubmitClickListener. Any other message does nothing, and a malformed reply shows "Server
 * Problem".
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInCheckEmailResponseListener implements Response.Listener<String> {
    @Override
    public final void onResponse(String response) {
        SignInActivity signInActivity = this.activity;
        GoogleSignInAccount googleSignInAccount = this.account;
        Dialog dialog = this.progressDialog;
        String date = this.date;
        String time = this.time;
        // Throws before the response is parsed if the listener was built without an activity.
        Objects.requireNonNull(signInActivity);
        try {
            String message = new JSONObject(response).getString("message");
            // The two messages are checked with separate ifs, but a reply can match at most one,
            // so only one branch runs.
            if (message.equals("Found")) {
                String email = googleSignInAccount.getEmail();
                String name = googleSignInAccount.getDisplayName();
                RandomStringGenerator generator = new RandomStringGenerator();
                // The same generator object is also passed to the request, which may use it again
                // when the request body is built.
                String uid = generator.generateRandomString(21);
                dialog.show();
                RegisterRequest registerRequest = new RegisterRequest(signInActivity, 1, "https://backend.example/spinwheel/register.php", new SignInFoundRegisterResponseListener(signInActivity, dialog, email), new SignInFoundRegisterErrorListener(signInActivity), generator, name, email, uid, date, time);
                RequestQueue queue = Volley.newRequestQueue(signInActivity);
                // Method 1 is Volley's POST. The policy waits 20 seconds, retries once and keeps
                // the same timeout for the retry (multiplier 1.0).
                registerRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                queue.add(registerRequest);
            }
            // A reply with neither message leaves the dialog and screen unchanged, so the user
            // gets no feedback.
            if (message.equals("Not Found")) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(signInActivity, R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(signInActivity).inflate(R.layout.bottom_refer_layout, (ViewGroup) signInActivity.findViewById(R.id.b));
                bottomSheetDialog.setContentView(sheetView);
                // With both settings off, neither an outside tap nor Back closes the sheet; the
                // only way forward is its proceed button.
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show();
                ((AppCompatButton) sheetView.findViewById(R.id.proceed)).setOnClickListener(new SignInSubmitClickListener(signInActivity, (EditText) sheetView.findViewById(R.id.refer), googleSignInAccount, dialog, date, time));
            }
        } catch (JSONException e) {
            // The progress dialog is not touched here; on the "Found" path the exception can only
            // come before dialog.show(), so no open dialog is left behind.
            Toast.makeText(signInActivity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public final SignInActivity activity;
    public final GoogleSignInAccount account;
    public final Dialog progressDialog;
    public final String date;
    public final String time;

    public SignInCheckEmailResponseListener(SignInActivity signInActivity, GoogleSignInAccount googleSignInAccount, Dialog dialog, String date, String time) {
        this.activity = signInActivity;
        this.account = googleSignInAccount;
        this.progressDialog = dialog;
        this.date = date;
        this.time = time;
    }
}
