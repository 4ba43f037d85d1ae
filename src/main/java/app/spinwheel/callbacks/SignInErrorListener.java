package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

import java.util.Objects;

public final class SignInErrorListener implements b.a.b.p.a_2 {
    public final SignInActivity activity;

    public SignInErrorListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
