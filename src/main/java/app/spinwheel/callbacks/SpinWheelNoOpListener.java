package app.spinwheel.callbacks;

import b.a.b.p.a_2;
import b.a.b.t;

import com.cyrinex.earnmoney.spinwheel.SpinWheelActivity;

public final class SpinWheelNoOpListener implements a_2 {
    public static final SpinWheelNoOpListener INSTANCE = new SpinWheelNoOpListener();

    @Override
    public final void a(t error) {
        String[] valuesAttr = SpinWheelActivity.wheelValues;
    }
}
