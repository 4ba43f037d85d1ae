package app.spinwheel.callbacks;

import com.cyrinex.earnmoney.spinwheel.SpinWheelActivity;

public final class SpinWheelSilentErrorListener implements b.a.b.p.a_2 {
    public static final SpinWheelSilentErrorListener instance;

    static {
        SpinWheelSilentErrorListener listener = new SpinWheelSilentErrorListener();
        instance = listener;
    }

    @Override
    public final void a(b.a.b.t volleyError) {
        // The error is ignored; only the activity's static state is read.
        String[] values = SpinWheelActivity.wheelValues;
    }
}
