package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.MainRegister;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountFoundResponse implements Response.Listener<String> {
    public final Dialog dialog;
    public final String uid, email;
    public final GoogleSignInAccount googleAccount;
    public final MainRegister register;

    public AccountFoundResponse(MainRegister register, GoogleSignInAccount googleAccount, Dialog dialog, String uid, String email) {
        this.register = register;
        this.googleAccount = googleAccount;
        this.dialog = dialog;
        this.uid = uid;
        this.email = email;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject((String) response);
            String result = object.getString("message");

            if (result.equals("Found")) {
                String displayName = googleAccount.getDisplayName();
                String userId = googleAccount.getEmail();
                RandomStringGenerator mainRegister = new RandomStringGenerator();
                String referralCode = mainRegister.generateRandomString(15);
                dialog.show();
                RegisterRequest request = new RegisterRequest(register, 1, "https://rewards-api.example/spinwheel/register.php", new EmailRegisterResponseListener(register, dialog, userId), new RegisterErrorListener(register), mainRegister, displayName, userId, referralCode, uid, email);
                Volley.newRequestQueue(register).add(request);
            }
            if (result.equals("Not Found")) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(register, R.style.BottomSheetDialogTheme);
                View bottomSheet = LayoutInflater.from(register).inflate(R.layout.bottom_refer_layout, (ScrollView) register.findViewById(R.id.b));
                bottomSheetDialog.setContentView(bottomSheet);
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show();
                EditText et_refer = bottomSheet.findViewById(R.id.refer);
                Button proceedButton = bottomSheet.findViewById(R.id.proceed);
                proceedButton.setOnClickListener(new RegisterClickListener(register, et_refer, googleAccount, dialog, uid, email));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
