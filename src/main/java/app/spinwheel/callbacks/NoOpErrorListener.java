package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.SignUpActivity;

public final class NoOpErrorListener implements b.a.b.p.a_2 {

    public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

    @Override
    public final void a(b.a.b.t error) {
        final int ERROR_MESSAGE = SignUpActivity.NO_VALUE;
    }
}
