package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.Objects;

public final class SignUpErrorListener3 implements b.a.b.p.a_2 {
    @Override 
    public final void a(b.a.b.t error) {
        SignUpActivity signUpActivity = activity;
        Objects.requireNonNull(signUpActivity);
        Toast.makeText(signUpActivity, "" + error.getMessage(), 0).show();
    }

    public final SignUpActivity activity;

    public SignUpErrorListener3(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }
}
