package app.spinwheel.callbacks;

import b.a.b.p.a_2;
import b.a.b.t;

public final class RedeemIgnoreErrorListener implements a_2 {
    public static final RedeemIgnoreErrorListener INSTANCE = new RedeemIgnoreErrorListener();
    @Override
    public final void a(t error) {
    }

}
