package app.spinwheel.callbacks;

import b.d.a.a.i.e_2;

public final class VoidResultListener implements e_2 {
    public static final VoidResultListener INSTANCE = new VoidResultListener();
    @Override
    public final void c(Object result) {
    }
}
