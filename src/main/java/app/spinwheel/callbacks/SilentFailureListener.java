package app.spinwheel.callbacks;

import b.d.a.a.i.d_2;

public final class SilentFailureListener implements d_2 {
    public static final SilentFailureListener INSTANCE = new SilentFailureListener();
    @Override
    public final void b(Exception it) {
    }
}
