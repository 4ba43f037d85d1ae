package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class SignInSilentErrorListener implements b.a.b.p.a_2 {
    public static final SignInSilentErrorListener INSTANCE;

    static {
        SignInSilentErrorListener listener = new SignInSilentErrorListener();
        INSTANCE = listener;
    }

    @Override
    public final void a(b.a.b.t error) {
        // The error is ignored; only the activity's static state is read.
        int NO_VALUE = SignInActivity.NO_VALUE;
    }
}
