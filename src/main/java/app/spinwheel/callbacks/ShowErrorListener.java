package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class ShowErrorListener implements b.a.b.p.a_2 {
    public final SignUpActivity activity;

    public ShowErrorListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public final void a(b.a.b.t error) {
        SignUpActivity signUpActivity = activity;
        b.a.a.a.a_2.e(error, new StringBuilder().append(""), signUpActivity, 0);
    }
}
