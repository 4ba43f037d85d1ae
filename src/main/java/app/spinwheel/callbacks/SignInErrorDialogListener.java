package app.spinwheel.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class SignInErrorDialogListener implements b.a.b.p.a_2 {
    public final SignInActivity activity;
    public final Dialog dialog;

    public SignInErrorDialogListener(SignInActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a(b.a.b.t error) {
        final SignInActivity signInActivity = activity;
        final Dialog dialog = this.dialog;
        dialog.dismiss();
        Toast.makeText(signInActivity,""+ error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
