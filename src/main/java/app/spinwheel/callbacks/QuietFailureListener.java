package app.spinwheel.callbacks;

import b.d.a.a.i.d_2;

public final class QuietFailureListener implements d_2 {
    public static final QuietFailureListener INSTANCE = new QuietFailureListener();
    @Override
    public final void b(Exception it) {
    }
}
