package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInResponseListener2 implements b.a.b.p.b_2 {
    @Override
    public final void a(Object responseObject) {
        SignInActivity signInActivity = this.activity;
        GoogleSignInAccount googleSignInAccount = this.account;
        Dialog dialog = this.progressDialog;
        String date = this.date;
        String time = this.time;
        String response = (String) responseObject;
        Objects.requireNonNull(signInActivity);
        try {
            String message = new JSONObject(response).getString("message");
            if (message.equals("Found")) {
                String accountEmail = googleSignInAccount.o;
                String accountName = googleSignInAccount.p;
                RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
                String randomId = randomStringGenerator.generateRandomString(21);
                dialog.show();
                RegisterRequest registerRequest = new RegisterRequest(signInActivity, 1, "https://backend.example/spinwheel/register.php", new SignInResponseListener(signInActivity, dialog, accountEmail), new SignInErrorListener4(signInActivity), randomStringGenerator, accountName, accountEmail, randomId, date, time);
                b.a.b.o queue = a.t.a_2.y(signInActivity);
                registerRequest.v = new b.a.b.f_2(20000, 1, 1.0f);
                queue.a(registerRequest);
            }
            if (message.equals("Not Found")) {
                b.d.a.b.g.d_2 bottomSheetDialog = new b.d.a.b.g.d_2(signInActivity, R.style.BottomSheetDialogTheme);
                View inflate = LayoutInflater.from(signInActivity).inflate(R.layout.bottom_refer_layout, (ViewGroup) signInActivity.findViewById(R.id.b));
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show();
                ((AppCompatButton) inflate.findViewById(R.id.proceed)).setOnClickListener(new SignInSubmitClickListener(signInActivity, (EditText) inflate.findViewById(R.id.refer), googleSignInAccount, dialog, date, time));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final SignInActivity activity;
    public final GoogleSignInAccount account;
    public final Dialog progressDialog;
    public final String date;
    public final String time;

    public SignInResponseListener2(SignInActivity signInActivity, GoogleSignInAccount googleSignInAccount, Dialog dialog, String date, String time) {
        this.activity = signInActivity;
        this.account = googleSignInAccount;
        this.progressDialog = dialog;
        this.date = date;
        this.time = time;
    }
}
