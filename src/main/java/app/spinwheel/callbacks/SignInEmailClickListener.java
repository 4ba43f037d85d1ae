/*
 * Drives email and password sign-in from a click on the sign-in screen. It shows a progress
 * dialog, checks that both fields are filled, and on valid input sends them in a SignInRequest.
 * LoginResponse and SignInErrorDialogListener both receive that dialog, and LoginResponse also
 * receives the email. When a field is empty, that field gets an error message and focus, and the
 * dialog is closed at once.
 */
package app.spinwheel.callbacks;

import android.app.Dialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ashby.earnmoneygames.spintowin.R;
import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class SignInEmailClickListener implements View.OnClickListener {
    public final SignInActivity activity;

    public SignInEmailClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final SignInActivity signInActivity = activity;
        Dialog dialog = new Dialog(signInActivity);
        // Touching outside the dialog does not close it, so it stays up until a branch or listener
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.progress_layout);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the progress layout visible.
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
        }
        // The dialog is shown before validation, so each failing branch below must dismiss it
        // itself.
        dialog.show();
        String email = signInActivity.signInBinding.emailField.getText().toString();
        String password = signInActivity.signInBinding.passwordField.getText().toString();
        // Email is checked first, so when both fields are empty only the email field gets an
        // error. Whitespace-only text is not empty and passes the check.
        if (email.isEmpty()) {
            signInActivity.signInBinding.emailField.setError("Please enter email id");
            signInActivity.signInBinding.emailField.requestFocus();
            dialog.dismiss();
        } else if(password.isEmpty()){
            signInActivity.signInBinding.passwordField.setError("Enter password");
            signInActivity.signInBinding.passwordField.requestFocus();
            dialog.dismiss();
        }
        else {
            String url = "https://backend.example/spinwheel/login.php";
            LoginResponse loginResponse = new LoginResponse(signInActivity, dialog,
                    email);
            SignInErrorDialogListener loginErrorListener = new SignInErrorDialogListener(signInActivity, dialog);

            // method 1 is POST
            SignInRequest loginRequest = new SignInRequest(signInActivity,1,url,loginResponse,loginErrorListener
                    ,email,password);

            RequestQueue queue = Volley.newRequestQueue(signInActivity);
            // The timeout is 20000 ms with one retry, and a multiplier of 1.0F keeps the same
            // timeout on the retry.
            loginRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                    1, 1.0F));
            queue.add(loginRequest);
        }
    }
}
