package app.spinwheel.callbacks;

import android.widget.Toast;

import b.a.b.p.a_2;
import b.a.b.t;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.Objects;

public final class SignInErrorListener2 implements a_2 {
    public final SignInActivity activity;

    public SignInErrorListener2(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(t error) {
        SignInActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "Error" + error.getMessage(), 0).show();
    }
}
