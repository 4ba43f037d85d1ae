/*
 * Handles the server's reply to an account lookup made during Google sign-in registration from
 * MainRegister. The reply is parsed as JSON, and its "message" field picks the next step. On
 * "Found", a registration POST is queued at once with a new 15-character uid. On "Not Found", a
 * non-cancelable bottom sheet asks for a referral code, and its proceed button passes the same
 * account, dialog, date and time to RegisterClickListener. The shared dialog is shown here before
 * the request so that the later listeners can dismiss it.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.MainRegister;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountFoundResponse implements Response.Listener<String> {
    /**
     * Progress dialog shared with the downstream listeners; in this class it is only shown.
     */
    public final Dialog dialog;
    public final String date, time;
    public final GoogleSignInAccount googleAccount;
    public final MainRegister register;

    public AccountFoundResponse(MainRegister register, GoogleSignInAccount googleAccount, Dialog dialog, String date, String time) {
        this.register = register;
        this.googleAccount = googleAccount;
        this.dialog = dialog;
        this.date = date;
        this.time = time;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // getString throws JSONException when the key is absent, which skips both branches and
            // goes straight to the catch.
            String result = object.getString("message");

            // These are two separate ifs rather than an else-if; a message value other than the
            // two known ones matches neither and does nothing.
            if (result.equals("Found")) {
                String displayName = googleAccount.getDisplayName();
                String email = googleAccount.getEmail();
                RandomStringGenerator generator = new RandomStringGenerator();
                String uid = generator.generateRandomString(15);
                dialog.show();
                RegisterRequest request = new RegisterRequest(register, Request.Method.POST, "https://rewards-api.example/spinwheel/register.php", new EmailRegisterResponseListener(register, dialog, email), new RegisterErrorListener(register), generator, displayName, email, uid, date, time);
                Volley.newRequestQueue(register).add(request);
            }
            if (result.equals("Not Found")) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(register, R.style.BottomSheetDialogTheme);
                View bottomSheet = LayoutInflater.from(register).inflate(R.layout.bottom_refer_layout, (ScrollView) register.findViewById(R.id.b));
                bottomSheetDialog.setContentView(bottomSheet);
                // Both cancel paths are turned off, so neither a touch outside the sheet nor the
                // back button closes it.
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show();
                EditText referralCodeField = bottomSheet.findViewById(R.id.refer);
                Button proceedButton = bottomSheet.findViewById(R.id.proceed);
                // The listener gets the field itself rather than its text, so the code is read
                // when the button is tapped, not when the sheet opens.
                proceedButton.setOnClickListener(new RegisterClickListener(register, referralCodeField, googleAccount, dialog, date, time));
            }
        } catch (JSONException e) {
            // A malformed reply is only printed; no toast or navigation follows.
            e.printStackTrace();
        }
    }
}
