/*
 * Click handler for the sign-up form. It checks the name, email and password fields in that order.
 * When all three are filled, it shows a progress dialog and posts an email-check request. That
 * request's success and error listeners receive the dialog, and the success listener also receives
 * the form values and the submit time.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.View;

import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class SignUpClickListener implements View.OnClickListener {
    @Override 
    public final void onClick(View view) {
        SignUpActivity signUpActivity = this.activity;
        String name = signUpActivity.signUpBinding.nameField.getText().toString();
        String email = signUpActivity.signUpBinding.emailField.getText().toString();
        String password = signUpActivity.signUpBinding.passwordField.getText().toString();
        // Only the first empty field gets the "Required" error and focus; the fields after it are
        // not checked on that click.
        if (name.isEmpty()) {
            signUpActivity.signUpBinding.nameField.setError("Required");
            signUpActivity.signUpBinding.nameField.requestFocus();
        } else if (email.isEmpty()) {
            signUpActivity.signUpBinding.emailField.setError("Required");
            signUpActivity.signUpBinding.emailField.requestFocus();
        } else if (password.isEmpty()) {
            signUpActivity.signUpBinding.passwordField.setError("Required");
            signUpActivity.signUpBinding.passwordField.requestFocus();
        } else {
            Dialog dialog = new Dialog(signUpActivity);
            // Touching outside cannot close the progress dialog, but setCancelable is left
            // unchanged, so the back key still can.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.progress_layout);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            Calendar instance = Calendar.getInstance();
            // Locale.US keeps month abbreviations and the AM/PM marker in English regardless of
            // the device locale. Date and time both come from one Calendar reading, so they always
            // match.
            String date = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(instance.getTime());
            String time = new SimpleDateFormat("hh:mm a", Locale.US).format(instance.getTime());
            // Method 1 is Volley's Request.Method.POST.
            EmailRequest emailRequest = new EmailRequest(signUpActivity, 1, "https://backend.example/spinwheel/checkEmail.php", new SignUpEmailCheckListener(signUpActivity, dialog, email, name, date, time, password), new SignUpErrorDialogListener(signUpActivity, dialog), email);
            dialog.show();
            // The dialog is shown before the request is queued, and a new request queue is created
            // on every submit.
            Volley.newRequestQueue(signUpActivity).add(emailRequest);
        }
    }

    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }
}
