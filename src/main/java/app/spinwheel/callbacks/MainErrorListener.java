package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.MainActivity;

public final class MainErrorListener implements b.a.b.p.a_2 {
    public static final MainErrorListener INSTANCE = new MainErrorListener();

    @Override
    public final void a(b.a.b.t error) {
        int i = MainActivity.DEFAULT_VALUE;
    }
}
