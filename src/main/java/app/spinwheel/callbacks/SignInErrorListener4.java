package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.Objects;

public final class SignInErrorListener4 implements b.a.b.p.a_2 {
    public final SignInActivity activity;

    public SignInErrorListener4(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        SignInActivity activity = this.activity;
        Objects.requireNonNull(activity);

        Toast.makeText(activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
