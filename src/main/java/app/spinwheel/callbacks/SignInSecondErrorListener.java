package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.SignInActivity;

public final class SignInSecondErrorListener implements b.a.b.p.a_2 {
    public static final SignInSecondErrorListener INSTANCE = new SignInSecondErrorListener();

    @Override 
    public final void a(b.a.b.t error) {
        int i = SignInActivity.NO_VALUE;
    }
}
