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
    public final String email;
    public final String referralCode;

    public GoogleSignUpEmailCheckListener(SignUpActivity activity, GoogleSignInAccount account, Dialog dialog,
                            String email, String referralCode) {
        this.activity = activity;
        this.account = account;
        this.dialog = dialog;
        this.email = email;
        this.referralCode = referralCode;
    }

    @Override
    public final void onResponse(String result) {
        final SignUpActivity signUpActivity = activity;
        final GoogleSignInAccount account = this.account;
        final Dialog dialog = this.dialog;
        final String email = this.email;
        final String shortCode = this.referralCode;
        String response = (String) result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = (jsonObject.getString("message"));
            if(message.equals("Found")) {
                String email_ = account.getEmail();
                String name = account.getDisplayName();
                RandomStringGenerator generator = new RandomStringGenerator();
                String referCode = generator.generateRandomString(21);
                dialog.show();
                String CREATE_COLUMN_URL = "https://backend.example/spinwheel/register.php";
                SignUpResponse registerResponse = new SignUpResponse(signUpActivity,dialog,email_);
                ShowErrorListener registerErrorListener =
                        new ShowErrorListener(signUpActivity);

                GoogleSignUpRegisteredEmailRequest registerRequest = new GoogleSignUpRegisteredEmailRequest(signUpActivity,1,
                        CREATE_COLUMN_URL,registerResponse,registerErrorListener,generator,name,email_,
                        referCode,email,shortCode);
                RequestQueue queue = Volley.newRequestQueue(signUpActivity);
                registerRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                        1, 1.0F));
                queue.add(registerRequest);
            }
            if(message.equals("Not Found")){
                BottomSheetDialog dr = new BottomSheetDialog(signUpActivity,R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(signUpActivity).inflate(R.layout.bottom_refer_layout,
                        (ViewGroup)signUpActivity.findViewById(R.id.b));
                dr.setContentView(sheetView);
                dr.setCanceledOnTouchOutside(false);
                dr.setCancelable(false);
                dr.show();
                EditText refer = sheetView.findViewById(R.id.refer);
                AppCompatButton submit = sheetView.findViewById(R.id.proceed);
                submit.setOnClickListener(new ReferralCodeClickListener(signUpActivity,refer,account,dialog,
                        email,shortCode));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
