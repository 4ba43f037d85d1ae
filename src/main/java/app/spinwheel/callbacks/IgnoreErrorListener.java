package app.spinwheel.callbacks;

import b.a.b.p.a_2;
import b.a.b.t;

public final class IgnoreErrorListener implements a_2 {
    public static final IgnoreErrorListener INSTANCE = new IgnoreErrorListener();
    @Override
    public final void a(t error) {
    }
}
