/*
 * Handles the server's answer to an email lookup during Google sign-up. The JSON reply's message
 * field picks the branch. On "Found" it makes a 21-character uid, shows the progress dialog and
 * posts a registration built from the Google account's name and email with no referrer. On "Not
 * Found" it opens a bottom sheet that can't be dismissed, whose proceed button hands the typed
 * referral code, account, dialog, date and time to ReferralCodeClickListener. Any other message
 * does nothing.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignUpEmailCheckListener implements Response.Listener<String> {
    public final SignUpActivity activity;
    public final GoogleSignInAccount account;
    public final Dialog dialog;
    public final String date;
    public final String time;

    public GoogleSignUpEmailCheckListener(SignUpActivity activity, GoogleSignInAccount account, Dialog dialog,
                            String date, String time) {
        this.activity = activity;
        this.account = account;
        this.dialog = dialog;
        this.date = date;
        this.time = time;
    }

    @Override
    public final void onResponse(String response) {
        final SignUpActivity signUpActivity = activity;
        final GoogleSignInAccount account = this.account;
        final Dialog dialog = this.dialog;
        final String date = this.date;
        final String time = this.time;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = (jsonObject.getString("message"));
            if(message.equals("Found")) {
                String email = account.getEmail();
                String name = account.getDisplayName();
                RandomStringGenerator generator = new RandomStringGenerator();
                // The same generator also goes into the request, which draws the six-character
                // referral code from it when the body is built.
                String uid = generator.generateRandomString(21);
                dialog.show();
                String registerUrl = "https://backend.example/spinwheel/register.php";
                SignUpResponse registerResponse = new SignUpResponse(signUpActivity,dialog,email);
                ShowErrorListener registerErrorListener =
                        new ShowErrorListener(signUpActivity);

                // Method 1 is Volley's Request.Method.POST, so the request's getParams supplies
                // the form body.
                GoogleSignUpRegisteredEmailRequest registerRequest = new GoogleSignUpRegisteredEmailRequest(signUpActivity,1,
                        registerUrl,registerResponse,registerErrorListener,generator,name,email,
                        uid,date,time);
                RequestQueue queue = Volley.newRequestQueue(signUpActivity);
                // Timeout starts at 20000 ms with one retry; a multiplier of 1.0 adds the current
                // timeout again, so the retry waits 40000 ms.
                registerRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                        1, 1.0F));
                // A new request queue is created for each reply.
                queue.add(registerRequest);
            }
            // Checked separately from the first branch; matching is exact and case-sensitive, so
            // both branches can't run.
            if(message.equals("Not Found")){
                BottomSheetDialog bottomSheet = new BottomSheetDialog(signUpActivity,R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(signUpActivity).inflate(R.layout.bottom_refer_layout,
                        (ViewGroup)signUpActivity.findViewById(R.id.b));
                bottomSheet.setContentView(sheetView);
                bottomSheet.setCanceledOnTouchOutside(false);
                // Together these keep the sheet open until the user proceeds: outside touches and
                // the back key don't close it.
                bottomSheet.setCancelable(false);
                bottomSheet.show();
                EditText referralCodeField = sheetView.findViewById(R.id.refer);
                AppCompatButton submit = sheetView.findViewById(R.id.proceed);
                // Date and time are passed on unchanged.
                submit.setOnClickListener(new ReferralCodeClickListener(signUpActivity,referralCodeField,account,dialog,
                        date,time));
            }
        }
        catch (JSONException e) {
            // A reply that isn't JSON or lacks a message key only prints a trace; no dialog or
            // request follows.
            e.printStackTrace();
        }
    }
}
