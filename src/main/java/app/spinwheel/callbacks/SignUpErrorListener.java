package app.spinwheel.callbacks;

import android.widget.Toast;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.Objects;

public final class SignUpErrorListener implements b.a.b.p.a_2 {
    public final SignUpActivity activity;

    public SignUpErrorListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.a.b.t error) {
        Objects.requireNonNull(activity);
        Toast.makeText(
                activity,
                ""
                        + error, Toast.LENGTH_SHORT).show();
    }
}
