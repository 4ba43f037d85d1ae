/*
 * Handles the reply to an email availability check during sign-up. A "Found" message means the
 * email is taken, so the dialog closes and a snackbar says so. "Not Found" closes the dialog and
 * opens a bottom sheet asking for a referral code, whose proceed button hands the code field and
 * all the sign-up details to ReferralSubmitClickListener. Any other message, or an unparsable
 * reply, closes the dialog and shows "Server Problem".
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.Response;
import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignUpEmailCheckListener implements Response.Listener<String> {
    public final SignUpActivity activity;
    public final Dialog dialog;
    public final String email;
    public final String name;
    public final String date;
    public final String time;
    public final String password;

    public SignUpEmailCheckListener(SignUpActivity activity, Dialog dialog, String email, String name,
                             String date, String time, String password) {
        this.activity = activity;
        this.dialog = dialog;
        this.email = email;
        this.name = name;
        this.date = date;
        this.time = time;
        this.password = password;
    }

    @Override
    public final void onResponse(final String response) {
        final SignUpActivity signUpActivity = activity;
        final Dialog dialog = this.dialog;
        final String email = this.email;
        final String name = this.name;
        final String date = this.date;
        final String time = this.time;
        final String password = this.password;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = (jsonObject.getString("message"));
            // The checks are separate ifs: after "Found", the second if fails and so does its
            // else-if, so only the snackbar shows and never the toast.
            if(message.equals("Found")) {
                dialog.dismiss();
                Snackbar.make(signUpActivity.signUpBinding.getRoot(),
                        "Email Already Registered",
                        Snackbar.LENGTH_SHORT).show();
            }
            if(message.equals("Not Found")){
                dialog.dismiss();
                BottomSheetDialog bottomSheet = new BottomSheetDialog(signUpActivity,R.style.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(signUpActivity).inflate(R.layout.bottom_refer_layout,
                        (ViewGroup)signUpActivity.findViewById(R.id.b));
                bottomSheet.setContentView(sheetView);
                // Touching outside does not close the sheet, but back navigation still can, since
                // the sheet stays cancelable.
                bottomSheet.setCanceledOnTouchOutside(false);
                bottomSheet.setCancelable(true);
                bottomSheet.show();
                EditText referralCodeField = sheetView.findViewById(R.id.refer);
                AppCompatButton submit = sheetView.findViewById(R.id.proceed);
                // The dialog passed along is the one just dismissed, and the password and other
                // details stay in the new listener until the button is pressed.
                submit.setOnClickListener(new ReferralSubmitClickListener(signUpActivity,referralCodeField,dialog,
                        email,name,date,
                        time,password));
            } else if (!message.equals("Found")) {
                dialog.dismiss();
                Toast.makeText(signUpActivity, "Server Problem", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            dialog.dismiss();
            Toast.makeText(signUpActivity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
