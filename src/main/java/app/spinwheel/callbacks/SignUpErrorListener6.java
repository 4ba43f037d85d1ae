package app.spinwheel.callbacks;

import b.a.b.p.a_2;
import b.a.b.t;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

import java.util.Objects;

public final class SignUpErrorListener6 implements a_2 {
    public final SignUpActivity activity;

    public SignUpErrorListener6(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(t error) {
        SignUpActivity activity = this.activity;
        Objects.requireNonNull(activity);
        b.a.a.a.a_2.e(error, new StringBuilder().append("Error"), activity, 0);
    }
}
