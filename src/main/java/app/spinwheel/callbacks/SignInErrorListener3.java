package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class SignInErrorListener3 implements b.a.b.p.a_2 {
    public final SignInActivity activity;

    public SignInErrorListener3(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        final SignInActivity signInActivity = activity;
        Toast.makeText(signInActivity,""+ error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
